/*
 * Lets the user edit a price and submit it with choicePower, then returns the confirmed price and
 * type to the caller. The starting id, type and price come from the launching Intent. The submit
 * button requires the agreement checkbox and then hands the edited price to SetUpFeePresenter. On
 * a 200 response the activity sets RESULT_OK with the price and type from the server's reply and
 * closes; that result only reaches a caller that started it for a result.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.ChoicePowerInfo;

public class SetupFeeActivity extends BaseActivity<SetUpFeePresenter> implements SetUpFeeContract.View {

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_sub)
    Button btnSub;
    /**
     * Created lazily by getPresenter(); the submit handler calls it through this field.
     */
    private SetUpFeePresenter presenter;

    /**
     * id and type come from the launching Intent and are sent unchanged with every submit, while
     * price only seeds the input field.
     */
    private String id;
    private String type;
    private String price;

    @Override
    public int getLayout() {
        return R.layout.activity_setup_fee;
    }

    @Override
    protected SetUpFeePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SetUpFeePresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // initIntent writes into etPrice, so the view bindings must already be in place when
        // initEventAndData runs.
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        price = intent.getStringExtra("price");
        // A missing "price" extra gives null here, which leaves the input box empty.
        etPrice.setText(price);
    }

    @OnClick({R.id.iv_back, R.id.tv_agreement, R.id.btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agreement:
                showToast("相关协议");
                break;
            case R.id.btn_sub:
                // This local price shadows the field, so the request carries the trimmed text left
                // in the box, not the Intent value.
                String price = etPrice.getText().toString().trim();
                // If the checkbox is not ticked, a toast is shown and no request is sent.
                if (!checkbox.isChecked()) {
                    showToast("请勾选协议");
                    return;
                }
                presenter.choicePower(id, type, price);
                break;
        }
    }

    @Override
    public void onFailer(Throwable e) {

    }

    @Override
    public void onChicePower(ChoicePowerInfo info) {
        // Handling depends on the server's code. 200 means saved, 422 shows the server's message
        // and keeps the screen open, and any other code is ignored.
        switch (info.getCode()) {
            case 200:
                ChoicePowerInfo.DataBean data = info.getData();
                // A 200 reply without data returns early, so no result is set and the screen stays
                // open.
                if (data == null) {
                    return;
                }
                String price = data.getPrice();
                String type = data.getType();
                Intent intent = new Intent();
                intent.putExtra("price", price);
                intent.putExtra("type", type);
                // The price and type handed back come from the server's reply rather than from the
                // input box.
                setResult(Activity.RESULT_OK, intent);
                showToast("设置成功");
                finish();
                break;
            case 422:
                showToast(info.getMessage());
                break;
            default:
                break;
        }
    }
}
