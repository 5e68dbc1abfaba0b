/*
 * Pairs the complaint screen's callbacks with the presenter calls behind them: getComplaintTag
 * answers through onComplaintTag, setComplaint through onComplaint, and errors from either through
 * onFailer.
 */
package com.belvavia.xiyan.ui.mine.complaint;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.ComplaintTagInfo;

public class ComplaintContract {
    interface View extends IView {
        void onFailer(Throwable e);

        void onComplaintTag(ComplaintTagInfo info);

        void onComplaint(AllBean bean);
    }

    interface Presenter {
        void getComplaintTag();

        void setComplaint(String nid, String tag_id, String content, String cid);
    }
}
