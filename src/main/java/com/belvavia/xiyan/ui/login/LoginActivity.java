/*
 * Screen that signs a user in with a mobile number and an SMS code. Clicks go through onClick,
 * which checks the inputs and asks LoginPresenter to send a code or to log in. The presenter
 * answers through onSmsCode, setLogin or onFailer. A successful login stores the token and the
 * auth flag in shared preferences and replaces this screen with MainActivity. A 60-second
 * countdown locks the get-code text after each sent code, and the hardware back key is swallowed
 * so the screen closes only through its own controls.
 */
package com.belvavia.xiyan.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.LoginInfo;
import com.belvavia.xiyan.bean.SmsCodeInfo;
import com.belvavia.xiyan.ui.MainActivity;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginContract.View {

    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.btn_sub)
    Button btn_sub;
    @BindView(R.id.tv_go_register)
    TextView tv_go_register;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_go_register)
    LinearLayout ll_go_register;


    /**
     * Holds the code field of the last successful SMS response, written in onSmsCode.
     */
    private String mMsmid;

    /**
     * Created lazily by getPresenter. onClick reads this field directly, so it stays null until
     * getPresenter has run at least once.
     */
    private LoginPresenter mPresenter;

    @Override
    protected LoginPresenter getPresenter() {
        if (mPresenter == null)
            mPresenter = new LoginPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);  // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);  // 设置状态栏黑色文字、图标

        // Attaches this activity as click listener to the get-code text, the submit button, the
        // register link and the back icon, all routed through onClick.
        initListener();
        fitterScreen();
    }

    private void initListener() {
        tv_get_code.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
        tv_go_register.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    private void fitterScreen() {
        // mIsNeed is inherited from BaseActivity. When it is false the placeholder keeps its
        // layout height. Otherwise it gets the status bar's height, for example 72 px, so the
        // content starts below the translucent status bar.
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 通过RelativeLayout来特别指定高
            params.height = statusBarHeight;
            fake_status_bar.setLayoutParams(params);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_get_code:
                // The number is trimmed and checked only for being blank. A blank number stops
                // here with a toast and sends no request.
                String mobile = et_mobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The second argument is passed through unchanged as the code type.
                // RegisterActivity sends a different value for the same request.
                mPresenter.getSmsCode(mobile, "2");
                break;

            case R.id.btn_sub:

                String mobile1 = et_mobile.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(mobile1)) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The progress dialog opens before the request and is closed in setLogin or
                // onFailer, whichever the presenter calls.
                mTipDialog.show();
                mPresenter.setLogin(mobile1, code);
                break;

            case R.id.ll_go_register:
            case R.id.tv_go_register:
                // Finishing after the switch makes the two screens replace each other instead of
                // stacking up.
                startActivity(new Intent(this, RegisterActivity.class));
                this.finish();
                break;

            case R.id.iv_back:
                this.finish();
                break;

        }
    }

    @Override
    public void onFailer(final Throwable throwable) {
        // Closes the dialog opened on submit. This also runs after a failed SMS request, when no
        // dialog was opened.
        mTipDialog.dismiss();
        showToast("请求失败");
    }

    @Override
    public void onSmsCode(SmsCodeInfo data) {
        // Only codes 200 and 422 are handled. Any other code, or a null response, leaves the
        // button and the timer unchanged.
        if (data != null) {
            int code = data.getCode();
            switch (code) {
                case 200:
                    SmsCodeInfo.DataBean dataBean = data.getData();
                    if (dataBean != null) {
                        mMsmid = dataBean.getCode();
                        // The timer's first tick is delivered after this method returns, and
                        // onTick then disables the button again despite the setEnabled(true)
                        // below.
                        downTimer.start();
                        tv_get_code.setEnabled(true);
                    }
                    break;

                case 422:
                    // Shows the server's message and restores the button label and state so the
                    // user can ask again at once.
                    showToast(data.getMessage());
                    tv_get_code.setEnabled(true);
                    tv_get_code.setText("获取验证码");
                    break;
            }
        }
    }

    @Override
    public void setLogin(LoginInfo info) {
        mTipDialog.dismiss();
        // No null check is needed here because the presenter forwards only non-null results.
        int code = info.getCode();
        switch (code) {
            case 200:
                showToast(info.getMessage());

                LoginInfo.DataBean data = info.getData();
                String token = data.getToken();
                int is_auth = data.getIs_auth();
                // The token and the auth flag are saved before MainActivity starts, so the next
                // screen can read them.
                SharedPreferencesUtils.setParam(this, "login_token", token);
                SharedPreferencesUtils.setParam(this, "login_is_auth", is_auth);
                startActivity(new Intent(this, MainActivity.class));
                this.finish();
                break;

            case 422:
                // The screen stays open with the server's message. For other codes the dialog is
                // only closed.
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes both the down and the up events of the back key, so the system
        // never finishes the activity. iv_back and the register link remain the ways out.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so they no longer write to tv_get_code after the
        // activity is destroyed.
        downTimer.cancel();
    }

    /**
     * Counts down 60 seconds in 1-second ticks. The label shows whole seconds by integer division,
     * so 45,300 ms remaining shows 45. onFinish re-enables the text and restores the get-code
     * label.
     */
    CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_code.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            tv_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tv_get_code.setEnabled(true);
            tv_get_code.setText("获取验证码");
        }
    };
}
