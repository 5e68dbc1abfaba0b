/*
 * Pairs the detail screen with its presenter: getNewsDetail takes a message id, and results return
 * through onSuccess or onFailer.
 */
package com.belvavia.xiyan.ui.mine.sys_msg;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.SystemMsgDetailInfo;

public class H5DetailContract {

    interface View extends IView{
        void onFailer(Throwable err);
        void onSuccess(SystemMsgDetailInfo detailInfo);
    }

    interface Presenter{
        void getNewsDetail(String id);
    }
}
