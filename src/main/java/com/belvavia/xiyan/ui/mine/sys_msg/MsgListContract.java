/*
 * Pairs the message list with its presenter: getNewsInfo takes type, page and page size as
 * strings, and replies arrive via onSuccess or onFailer.
 */
package com.belvavia.xiyan.ui.mine.sys_msg;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.SystemMsgInfo;

public class MsgListContract {

    interface View extends IView{
        void onFailer(Throwable err);
        void onSuccess(SystemMsgInfo infoBean);
    }

    interface Presenter{
        void getNewsInfo(String type,String pageNo,String pageSize);
    }
}
