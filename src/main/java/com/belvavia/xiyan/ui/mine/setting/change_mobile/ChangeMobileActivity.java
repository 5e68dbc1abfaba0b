/*
 * Change-mobile screen: it shows the current number from the launching intent, requests an SMS
 * code for a new number, and submits the old number, new number and code through
 * ChangeMobilePresenter. A 60-second CountDownTimer locks the resend label after a code is issued
 * and is cancelled in onDestroy. Replies come back through onGetSmsCode and onChangeMobile, which
 * branch on the response code: 200 acts, 422 shows the server message, and anything else is
 * ignored.
 */
package com.belvavia.xiyan.ui.mine.setting.change_mobile;

import android.content.Intent;
import android.os.CountDownTimer;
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
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.SmsCodeInfo;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

public class ChangeMobileActivity extends BaseActivity<ChangeMobilePresenter> implements View.OnClickListener, ChangeMobileContract.View {
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_old_mobile)
    TextView tv_old_mobile;
    @BindView(R.id.et_new_mobile)
    EditText et_new_mobile;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.btn_sub)
    Button btn_sub;
    private ChangeMobilePresenter mPresenter;
    /**
     * Set only when a 200 SMS reply carries data, from that data's getCode value.
     */
    private String mSmsId;

    /**
     * Counts 60 000 ms in 1 000 ms steps; with 42 500 ms left, 42500 / 1000 truncates to 42, so
     * the label reads 重新发送(42).
     */
    CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_code.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            tv_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Re-enables the label and restores its first text so that another code can be
            // requested.
            tv_code.setEnabled(true);
            tv_code.setText("获取验证码");
        }
    };

    @Override
    protected ChangeMobilePresenter getPresenter() {
        // The presenter is created once and cached, so onClick's use of mPresenter and the base
        // class share one instance.
        if (mPresenter == null) {
            mPresenter = new ChangeMobilePresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen.
        downTimer.cancel();
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initIntent();
        fitterScreen();
        initListener();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A missing extra leaves the label empty, so submit then sends an empty old number.
        String mobile = intent.getStringExtra("mobile");
        tv_old_mobile.setText(mobile);
    }

    /**
     * 初始化点击监听
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
    }

    /**
     * 适配刘海屏
     */
    private void fitterScreen() {
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.height = statusBarHeight;
            fake_status_bar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // The number is trimmed, so spaces alone count as empty; no format check runs
                // before the code is requested.
                String new_mobile = et_new_mobile.getText().toString().trim();
                if (TextUtils.isEmpty(new_mobile)) {
                    showToast("新手机号不能为空");
                    return;
                }
                // The second argument "3" is passed unchanged through the presenter to
                // DataManager.getMobileCode.
                mPresenter.getCode(new_mobile, "3");
                break;
            case R.id.btn_sub:
                // The old number is read back from the label rather than from the intent.
                String old_mobile = tv_old_mobile.getText().toString().trim();
                String new_mobile_number = et_new_mobile.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // Only the new number and the code are checked, in that order, so at most one
                // toast shows per tap.
                if (TextUtils.isEmpty(new_mobile_number)) {
                    showToast("新手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                mPresenter.changeMobile(old_mobile, new_mobile_number, code);
                break;
        }
    }

    /**
     * Nothing is shown on error here; the presenter calls handleError after this method returns.
     */
    @Override
    public void onFailer(Throwable e) {

    }

    @Override
    public void onGetSmsCode(SmsCodeInfo smsCode) {
        int code = smsCode.getCode();
        switch (code) {
            case 200:
                SmsCodeInfo.DataBean data = smsCode.getData();
                if (data != null) {
                    // The timer starts only for a 200 reply with data, so a 422 reply or empty
                    // data leaves the label clickable for an immediate retry.
                    downTimer.start();
                    tv_code.setEnabled(true);
                    mSmsId = data.getCode();
                }
                break;
            case 422:
                showToast(smsCode.getMessage());
                break;
        }
    }


    @Override
    public void onChangeMobile(AllBean allBean) {
        // A 200 reply toasts the server message and closes the screen, a 422 reply toasts and
        // stays, and other codes do nothing.
        int code = allBean.getCode();
        switch (code) {
            case 200:
                //请求成功
                showToast(allBean.getMessage());
                finish();
                break;
            case 422:
                showToast(allBean.getMessage());
                break;
        }
    }
}
