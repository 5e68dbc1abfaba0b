/*
 * Declares the view callbacks and the single presenter request for the real-name check screen.
 */
package com.belvavia.xiyan.ui.login;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;

public class AuthIdContract {
    interface View extends IView {

        void onFailer(Throwable t);

        void onAuthRealName(AllBean data);
    }

    interface Presenter {
        void setAuthRealName(String name, String id);
    }

}
