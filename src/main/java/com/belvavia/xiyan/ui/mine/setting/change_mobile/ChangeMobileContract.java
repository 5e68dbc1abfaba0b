/*
 * Declares the change-mobile screen's three callbacks and the two requests its presenter makes:
 * asking for an SMS code and submitting the number change.
 */
package com.belvavia.xiyan.ui.mine.setting.change_mobile;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.SmsCodeInfo;

public class ChangeMobileContract {
    interface View extends IView {
        void onFailer(Throwable e);

        void onGetSmsCode(SmsCodeInfo smsCode);

        void onChangeMobile(AllBean allBean);
    }

    interface Presenter {
        void getCode(String mobile, String type);

        void changeMobile(String oldMobile, String newMobile, String code);
    }
}
