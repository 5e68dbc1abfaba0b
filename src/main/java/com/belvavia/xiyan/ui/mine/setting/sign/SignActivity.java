/*
 * Edits a single text value. The value is prefilled from the "sign" intent extra and submitted
 * through the presenter with type "sign". Clicks reach onViewClicked through @OnClick bindings.
 * The server reply closes the screen on code 200 and shows the server message on 422.
 */
package com.belvavia.xiyan.ui.mine.setting.sign;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;

public class SignActivity extends BaseActivity<SignPresenter> implements SignContract.View {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.tv_sub)
    Button tvSub;

    /**
     * Created lazily by getPresenter and used directly on submit, so it must exist before the
     * submit button is tapped.
     */
    private SignPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected SignPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SignPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        String sign = getIntent().getStringExtra("sign");
        etSign.setText(sign);
        // Puts the cursor after the prefilled text; if the extra is absent, setText(null) leaves
        // the field empty and the selection is 0.
        etSign.setSelection(etSign.getText().length());
    }

    @Override
    public void onFailer(Throwable e) {

    }

    @Override
    public void onSign(AllBean allBean) {
        int code = allBean.getCode();
        // Codes other than 200 and 422 give no feedback and keep the screen open.
        switch (code) {
            case 200:
                showToast("设置成功");
                finish();
                break;

            case 422:
                showToast(allBean.getMessage());
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sub:
                String sign = etSign.getText().toString().trim();
                // Trimming first means whitespace-only input counts as empty and is rejected
                // before any request.
                if (TextUtils.isEmpty(sign)) {
                    showToast("提交信息不能为空！");
                    return;
                }

                presenter.setSign("sign", sign);
                break;
        }
    }
}
