/*
 * Runs the cash-out screen: on start it styles the status bar, wires three click targets and asks
 * the presenter for bank details, whose reply fills the card, balance and fee fields and stores
 * the phone number. Tapping the code button asks the presenter to send a verification code to that
 * number, and a code 200 reply starts a 60-second countdown that keeps the button disabled.
 * Submitting checks that amount and code are filled in, then sends both through the presenter, and
 * a code 200 reply closes the screen. Replies with code 422 show their server message, and other
 * codes are ignored.
 */
package com.belvavia.xiyan.ui.mine.cash_out;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.belvavia.xiyan.bean.GetBankInfo;
import com.belvavia.xiyan.bean.SmsCodeInfo;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

public class CashOutMoneyActivity extends BaseActivity<CashOutMoneyPresenter> implements View.OnClickListener, CashOutMoneyContract.View {

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_code_btn)
    LinearLayout ll_code_btn;

    @BindView(R.id.et_money)
    EditText et_money;

    @BindView(R.id.tv_charge)
    TextView tv_charge;


    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    @BindView(R.id.tv_card_name)
    TextView tv_card_name;


    @BindView(R.id.tv_card_num)
    TextView tv_card_num;


    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_code_btn)
    TextView tv_code_btn;

    @BindView(R.id.btn_sub)
    Button btn_sub;


    @BindView(R.id.tv_account_money)
    TextView tv_account_money;


    /**
     * Created lazily by getPresenter; the rest of the class reads this field directly, so it must
     * already be set when initEventAndData runs.
     */
    private CashOutMoneyPresenter mPresenter;
    /**
     * Phone number taken from the bank info reply and used as the target of the verification code;
     * null until that reply has arrived with data.
     */
    private String mobile;

    /**
     * Holds the code field of the last SMS reply that came back with code 200 and data.
     */
    private String mMsgId;


    /**
     * Builds the presenter once, with this activity as both context and view, then returns that
     * same instance on every later call.
     */
    @Override
    protected CashOutMoneyPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new CashOutMoneyPresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        // A translucent status bar lets content draw beneath it, so fitterScreen pads the top with
        // a view of status-bar height; light mode switches the bar icons to dark.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //适配刘海屏
        fitterScreen();
        initListener();
        // The reply arrives in onBankInfo, which fills the card fields and sets mobile.
        mPresenter.getBankInfo();

    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        ll_code_btn.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
    }

    /**
     * When the base class flag mIsNeed is set, resizes fake_status_bar to the measured status-bar
     * height so the layout starts below the bar; otherwise the view keeps its layout size.
     */
    private void fitterScreen() {
        if (mIsNeed) {

            int height = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = height;
            fake_status_bar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_code_btn:
                // Sends the stored mobile with type "4"; if bank info has not arrived yet, mobile
                // is still null and is passed as is.
                mPresenter.getCode(mobile, "4");
                break;
            case R.id.btn_sub:
                // Both inputs are trimmed and only checked for emptiness; the amount is checked
                // first, so with both empty only the amount message appears.
                String tMoney = et_money.getText().toString().trim();
                String tCode = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(tMoney)) {
                    showToast("提现金额不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tCode)) {
                    showToast("验证码不能为空");
                    return;
                }
                // The outcome comes back through onAuthCash.
                mPresenter.setAuthCash(tMoney, tCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBankInfo(GetBankInfo data) {
         // The presenter drops null replies, so data is not null here; only code 200 updates the
         // screen, code 422 shows the server message, and any other code is ignored.
         int code = data.getCode();
        switch (code) {
            case 200:
                GetBankInfo.DataBean dataBean = data.getData();
                if(dataBean!=null){
                    GetBankInfo.DataBean.BankBean bank = dataBean.getBank();
                    mobile =dataBean.getMobile();
                    // Card fields stay unchanged when the reply has no bank, but balance and fee
                    // are still written.
                    if(bank!=null){
                        String card = bank.getCard();
                        String card_name = bank.getCard_name();
                        String name = bank.getName();
                        tv_bank_name.setText(card_name);
                        tv_card_name.setText(name);
                        tv_card_num.setText(card);
                    }
                    // For example, money 100 and cash_percent 2 give 可提现金额100元 and 手续费：2%.
                    tv_account_money.setText("可提现金额"+dataBean.getMoney() +"元");

                    tv_charge.setText("手续费："+dataBean.getCash_percent()+"%");


                }


                break;
            case 422:
                showToast(data.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * Errors from all three requests arrive here and cause no visible change.
     */
    @Override
    public void onFailer(Throwable e) {

    }

    @Override
    public void onSmsCode(SmsCodeInfo data) {
        // A 200 reply with data stores its code and starts the countdown, whose ticks disable the
        // button; a 422 reply shows the message and resets the button label and state; a 200 reply
        // without data, or any other code, changes nothing.
        if (data != null) {
            int code = data.getCode();
            switch (code) {
                case 200:
                    SmsCodeInfo.DataBean dataBean = data.getData();
                    if (dataBean != null) {
                        mMsgId = dataBean.getCode();
                        downTimer.start();
                        ll_code_btn.setEnabled(true);
                    }
                    break;
                case 422:
                    showToast(data.getMessage());
                    ll_code_btn.setEnabled(true);
                    tv_code_btn.setText("获取验证码");
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Counts 60 seconds in 1-second steps; each tick shows the whole seconds left, e.g. 42,500 ms
     * left shows 重新发送(42) because integer division truncates, and keeps the code button disabled
     * until onFinish restores it and its label.
     */
    CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_code_btn.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            ll_code_btn.setEnabled(false);
        }

        @Override
        public void onFinish() {
            ll_code_btn.setEnabled(true);
            tv_code_btn.setText("获取验证码");

        }
    };

    /**
     * Code 200 confirms with a toast and closes the screen; code 422 shows the server message and
     * leaves the form filled for another try; other codes do nothing.
     */
    @Override
    public void onAuthCash(AllBean data) {
        int code = data.getCode();
        switch (code) {
            case 200:
                showToast("提现成功");
                finish();
                break;
            case 422:
                showToast(data.getMessage());
                break;
            default:
                break;
        }
    }


    /**
     * Layout whose view ids the binding class looks up.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_cash_out_money;
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching this screen's views after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen.
        downTimer.cancel();
    }

}
