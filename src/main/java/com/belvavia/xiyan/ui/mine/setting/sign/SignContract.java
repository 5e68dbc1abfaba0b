/*
 * Declares the contract for the sign screen: the presenter submits a typed value, and the view
 * gets either the reply or the error.
 */
package com.belvavia.xiyan.ui.mine.setting.sign;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;

public class SignContract {
    interface Presenter {
        void setSign(String type ,String val);
    }

    interface View extends IView {
        void onFailer(Throwable e);

        void onSign(AllBean allBean);
    }
}
