/*
 * Pairs the real-name screen's callbacks with the single request its presenter sends, which
 * carries a name and an ID number.
 */
package com.belvavia.xiyan.ui.mine.setting.bind_id;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;

public class BandIdContract {
    interface View extends IView {
        void onAuthRealName(AllBean allBean);

        void onFailer(Throwable e);
    }
    interface Presenter {
        void setAuthRealName(String realName, String idcard);
    }
}
