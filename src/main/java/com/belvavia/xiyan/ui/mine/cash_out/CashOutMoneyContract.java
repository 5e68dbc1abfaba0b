/*
 * Pairs the screen's callbacks with the presenter's requests: bank info, verification code and
 * cash-out each have a request method and a matching reply callback, with onFailer shared for
 * errors.
 */
package com.belvavia.xiyan.ui.mine.cash_out;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.GetBankInfo;
import com.belvavia.xiyan.bean.SmsCodeInfo;

public class CashOutMoneyContract {
    interface View extends IView {
        void onBankInfo(GetBankInfo data);

        void onFailer(Throwable e);

        void onSmsCode(SmsCodeInfo data);


        void onAuthCash(AllBean data);


    }

    interface Presenter {
        void getBankInfo();

        void getCode(String mobile, String type);

        void setAuthCash(String money, String code);
    }
}
