/*
 * Declares the two sides of the login and register flow. The View side holds the callbacks that
 * receive SMS, login and failure results, and the Presenter side holds the requests that produce
 * them.
 */
package com.belvavia.xiyan.ui.login;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.LoginInfo;
import com.belvavia.xiyan.bean.SmsCodeInfo;

public class LoginContract {
    interface View extends IView {
        void onFailer(final Throwable throwable);

        void onSmsCode(SmsCodeInfo data);

        void setLogin(LoginInfo info);
    }

    interface Presenter {
        void getSmsCode(String phone, String type);// 验证码
        void setRigister(String phone , String msmCode);
        void setLogin(String phone , String msmCode);
    }
}
