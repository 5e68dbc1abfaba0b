/*
 * Shows the screen for binding a bank card, either as a read-only view of an existing card or as
 * an editable form chosen from intent extras. Tapping edit unlocks the fields. Choosing a bank
 * asks the presenter for the list, which returns through onBankList and opens a wheel dialog. Its
 * confirm button writes the chosen name into tv_choice_bank and the matching id into mBankId.
 * Submitting checks the fields, shows the tip dialog and sends the card, and the reply callbacks
 * close the dialog and report the outcome.
 */
package com.belvavia.xiyan.ui.mine.setting.bind_bank;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.belvavia.xiyan.bean.BankListInfo;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;
import com.belvavia.xiyan.widget.WheelViewBank;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定银行卡界面
 */
public class BindBankActivity extends BaseActivity<BandBankPresenter> implements View.OnClickListener, BandBandContract.View {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.tv_real_name)
    TextView tv_real_name;
    @BindView(R.id.ll_bank_type)
    LinearLayout ll_bank_type;
    @BindView(R.id.et_bank_card)
    EditText et_bank_card;
    @BindView(R.id.btn_sub)
    Button btn_sub;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_choice_bank)
    TextView tv_choice_bank;

    /**
     * Reused across openings of the bank picker; only its content view is rebuilt each time.
     */
    private Dialog mDialog;
    /**
     * Name last reported by the wheel listener; while empty, the confirm button falls back to the
     * first entry.
     */
    private String mBank;
    private String mCate;
    /**
     * Parallel lists filled by onBankList: the name at index i belongs to the id at index i.
     */
    private ArrayList<String> mBankList = new ArrayList<>();
    private ArrayList<String> mBankIdList = new ArrayList<>();
    /**
     * Bank id sent with the bind request; set from the intent's card_id extra or by confirming a
     * picker choice.
     */
    private String mBankId;
    private BandBankPresenter mPresenter;

    @Override
    protected BandBankPresenter getPresenter() {
        // Created on the first call and reused afterwards, so every caller shares one presenter.
        if (mPresenter == null) {
            mPresenter = new BandBankPresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        // The status bar is made translucent before fitterScreen sizes the placeholder view that
        // keeps content below it.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initIntent();
        fitterScreen();
        initListener();

    }

    private void initIntent() {
        Intent intent = this.getIntent();
        if(intent != null){
            String realName = intent.getStringExtra("name");
            tv_real_name.setText(realName);  //实名

            String hasBank = intent.getStringExtra("has_bank");
            // Only "1" means a card is already bound: fields are filled from extras and locked,
            // and the edit link replaces the submit button.
            if("1".equals(hasBank)){
                btn_sub.setVisibility(View.GONE);
                tv_edit.setVisibility(View.VISIBLE);
                String card = intent.getStringExtra("card"); //卡号
                String cardName = intent.getStringExtra("card_name"); //银行名称

                mBankId = intent.getStringExtra("card_id"); //银行id

                tv_choice_bank.setText(cardName);
                et_bank_card.setText(card);

                // Focus is removed so the card number cannot be typed into until the edit link
                // restores it.
                tv_choice_bank.setFocusable(false);
                tv_choice_bank.setFocusableInTouchMode(false);
                tv_choice_bank.setOnClickListener(null);
                et_bank_card.setFocusable(false);
                et_bank_card.setFocusableInTouchMode(false);
                tv_real_name.setFocusable(false);
                tv_real_name.setFocusableInTouchMode(false);


            }else{
                // Any other value, including a missing extra, starts the screen in submit mode.
                btn_sub.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.GONE);
            }
        }


    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        ll_bank_type.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
        tv_edit.setOnClickListener(this);

    }

    private void fitterScreen() {
        // mIsNeed comes from the base activity; when it is false the placeholder is left as laid
        // out.
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A status bar of 72 px, for example, makes the placeholder full width and 72 px tall.
            layoutParams.height = statusBarHeight;
            fake_status_bar.setLayoutParams(layoutParams);

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_bank;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bank_type:
            case R.id.tv_choice_bank:
                // Both the row and the bank name request the list; the picker opens only when
                // onBankList gets a non-empty 200 reply.
                mPresenter.getBankList("2");

                break;
            case R.id.btn_sub:
                String bankType = tv_choice_bank.getText().toString().trim();
                String bankCard = et_bank_card.getText().toString().trim();
                // The holder name is read but not checked; only the bank type and card number must
                // be non-empty after trimming.
                String name = tv_real_name.getText().toString().trim();
                if(TextUtils.isEmpty(bankType)){
                    showToast("银行卡类型不能为空");
                    return;
                }
                if(TextUtils.isEmpty(bankCard)){
                    showToast("银行卡卡号不能为空");
                    return;
                }
                // Dismissed in onBandBank once a response arrives, or in onFailer.
                mTipDialog.show();
                mPresenter.setBandBank(bankCard, name, mBankId);

                break;
            case R.id.tv_edit:
                tv_edit.setVisibility(View.GONE);
                btn_sub.setVisibility(View.VISIBLE);
                // Edit mode brings back the submit button with a new label, makes the bank name
                // clickable and lets the card field take focus again.
                btn_sub.setText("修改");


                //可设置
                tv_choice_bank.setOnClickListener(this);
                tv_choice_bank.setFocusable(true);
                tv_choice_bank.setFocusableInTouchMode(true);
                et_bank_card.setFocusable(true);
                et_bank_card.setFocusableInTouchMode(true);
                et_bank_card.requestFocus();
                tv_real_name.setFocusable(true);
                tv_real_name.setFocusableInTouchMode(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBankList(BankListInfo info) {
        // 200 rebuilds the picker data, 422 shows the server message, and any other code is
        // ignored.
        switch (info.getCode()) {
            case 200:
                // Both lists are cleared first so names from an earlier request cannot mix with
                // new ones, even when the new list turns out empty.
                mBankList.clear();
                mBankIdList.clear();
                List<BankListInfo.DataBean> data = info.getData();

                if(data == null || data.size() == 0){
                    return;
                }
                for (BankListInfo.DataBean dataBean : data) {
                     mBankList.add(dataBean.getName());
                     mBankIdList.add(dataBean.getId());
                }
                showSimpleBottomSheetList(mBankList,mBankIdList);

                break;
            case 422:
                showToast(info.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBandBank(AllBean bean) {
        // Dismissed before the code is checked, so the dialog closes for every response code, not
        // only 200 and 422.
        mTipDialog.dismiss();
        switch (bean.getCode()) {
            case 200:
                showToast("绑定成功");
                finish();
                break;
            case 422:
                showToast(bean.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailer(Throwable e) {
        mTipDialog.dismiss();
        showToast("请求失败");
    }


    /**
     * 显示银行列表
     */
    private void showSimpleBottomSheetList(final ArrayList<String> list,final ArrayList<String> mBankIdList) {
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.wheelviewDialog);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // A fresh layout is inflated on each call, so wheel items and listeners from earlier
        // openings are not reused.
        final View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_bank, null);

        WheelViewBank wvDialog = view.findViewById(R.id.wheel_view_wv);
        TextView tv_ensure = view.findViewById(R.id.tv_ensure);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);


        wvDialog.setOffset(1);
        wvDialog.setItems(list);
        // The listener records each reported selection in mBank for the confirm button to use.
        wvDialog.setOnWheelViewListener(new WheelViewBank.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                mBank = item;
            }
        });
        mDialog.setContentView(view);
        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();

        // The dialog is sized from the display: on a 1080 x 1920 screen, 1080 * 0.68 truncates to
        // 734 px wide and 1920 * 0.4 gives 768 px high.
        lp.width = (int) (display.getWidth() * 0.68);
        lp.height = (int) (display.getHeight() * 0.4);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        mDialog.show();
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a recorded selection, the id is found by the name's position in the name
                // list: for names [A, B] and ids [10, 20], choosing B sets mBankId to 20.
                if(!TextUtils.isEmpty(mBank)){
                    if(list != null && mBankIdList != null){
                        tv_choice_bank.setText(mBank);

                        int index = list.indexOf(mBank);
                        mBankId = mBankIdList.get(index);
                    }

                }else{
                    // With no recorded selection the first name and id are taken, so confirming
                    // without scrolling picks A and 10 in the example above.
                    if(list != null && list.size() != 0 && mBankIdList != null){

                        String bankName = list.get(0);
                        mBankId = mBankIdList.get(0);
                        tv_choice_bank.setText(bankName);
                    }

                }

                mDialog.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the picker without changing the shown bank or mBankId.
                mDialog.dismiss();

            }
        });

    }
}
