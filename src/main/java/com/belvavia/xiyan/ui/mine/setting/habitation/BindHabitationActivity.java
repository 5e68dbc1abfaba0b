/*
 * Lets the user pick a province, city and area on a separate picker screen, add a free-text detail
 * address, and submit them through the presenter to be bound. All clicks go through onClick. The
 * picker's reply arrives in onActivityResult, which fills the six province/city/area fields and
 * shows the chosen values. Submission is refused until all three value fields are non-empty. The
 * presenter passes the server reply to onBindHabitationAddress, which closes the screen on code
 * 200 and shows the server message on 422.
 */
package com.belvavia.xiyan.ui.mine.setting.habitation;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.BandAddressInfo;
import com.belvavia.xiyan.ui.mine.setting.choice_area.ChangeAddressActivity;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

public class BindHabitationActivity extends BaseActivity<BindHabitationPresenter> implements View.OnClickListener, BindHabitationContract.View {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_choice_address)
    TextView tv_choice_address;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.btn_sub)
    Button btn_sub;
    @BindView(R.id.ll_choice_address)
    LinearLayout ll_choice_address;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    /**
     * Created lazily by getPresenter; the submit branch of onClick uses it directly, so it must
     * exist before the user can submit.
     */
    private BindHabitationPresenter mPresenter;

    /**
     * Value/label pairs for the three address levels, all null until a picker result arrives; only
     * the values gate submission, but all six are sent.
     */
    private String mProvinceValue;
    private String mProvinceLabel;
    private String mCityValue;
    private String mCityLabel;
    private String mAreaValue;
    private String mAreaLabel;

    /**
     * Request code for the picker screen; onActivityResult acts only on this code.
     */
    private static final int CHANGE_AREA = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_bind_habitation;
    }

    @Override
    protected BindHabitationPresenter getPresenter() {
        // Repeated calls return the same instance, so the activity and any caller share one
        // presenter.
        if (mPresenter == null) {
            mPresenter = new BindHabitationPresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        initIntent();
        initListener();
    }

    private void initIntent() {

    }

    private void initListener() {
        // Makes the status bar translucent with dark icons, so content would slide under it;
        // fitterScreen sizes a placeholder view to fill that gap.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        fitterScreen();

        iv_back.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
        ll_choice_address.setOnClickListener(this);
    }

    private void fitterScreen() {
        // 用状态栏高度撑开占位视图
        if (mIsNeed) {

            int heightStatusBar = DisplayCutoutUtil.getStatusBarHeight(this);

            // Width is fixed to MATCH_PARENT; the WRAP_CONTENT height is only a starting value,
            // replaced on the next line.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.height = heightStatusBar;
            fake_status_bar.setLayoutParams(lp);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_edit:
                break;

            case R.id.btn_sub:
                //省
                if (TextUtils.isEmpty(mProvinceValue)) {
                    showToast("省份不能为空");
                    return;
                }

                //市
                if (TextUtils.isEmpty(mCityValue)) {
                    showToast("城市不能为空");
                    return;
                }

                //区
                if (TextUtils.isEmpty(mAreaValue)) {
                    showToast("地区不能为空");
                    return;
                }

                //详细地址
                String detailAddress = et_address_detail.getText().toString().trim();

                //绑定常记地址
                mPresenter.bindHabitationAddress(mProvinceLabel, mCityLabel, mAreaLabel, mProvinceValue,
                        mCityValue, mAreaValue, detailAddress);

                break;

            case R.id.ll_choice_address:
                // Opens the picker and waits for its result under CHANGE_AREA.
                Intent intent = new Intent(this, ChangeAddressActivity.class);
                startActivityForResult(intent, CHANGE_AREA);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHANGE_AREA:
                // Only the presence of data is checked; a picker that returns no Intent leaves the
                // earlier selection untouched.
                if (data != null) {
                    //省
                    mProvinceValue = data.getStringExtra("provinceValue");
                    mProvinceLabel = data.getStringExtra("provinceLabel");

                    //市
                    mCityValue = data.getStringExtra("cityValue");
                    mCityLabel = data.getStringExtra("cityLabel");

                    //区
                    mAreaValue = data.getStringExtra("areaValue");
                    mAreaLabel = data.getStringExtra("areaLabel");

                    // Joins the three values with a middle dot; for example, values "A", "B" and
                    // "C" display as "A·B·C".
                    String address = mProvinceValue + "·" + mCityValue + "·" + mAreaValue;

                    tv_choice_address.setText(address);
                }
                break;
        }
    }

    @Override
    public void onFailer(Throwable e) {

    }

    @Override
    public void onBindHabitationAddress(BandAddressInfo bandAddressInfo) {
        // Codes other than 200 and 422 fall through the switch with no toast and no navigation.
        int code = bandAddressInfo.getCode();
        switch (code){
            case 200:
                showToast("绑定成功");
                finish();
                break;

            case 422:
                showToast(bandAddressInfo.getMessage());
                break;
        }
    }
}
