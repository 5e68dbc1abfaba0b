/*
 * Declares the message-center contract: the Presenter's requests for the message list, one chat's
 * detail, posting a comment and deleting a message, and the View callbacks for those replies and
 * for errors.
 */
package com.belvavia.xiyan.ui.mine.msg;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.MsgCenterListInfo;
import com.belvavia.xiyan.bean.MsgDetailInfo;

public class MsgCenterContract {
    interface View extends IView {
        void onMsgCenterListInfo(MsgCenterListInfo info);

        void onFailer(Throwable error);

        void onMsgDetail(MsgDetailInfo info);

        void onUserComment(AllBean info);

        void onMsgDelete(AllBean info);
    }

    interface Presenter {
        /**
         * Both the page number and the page size are passed as strings.
         */
        void getMsgCenterListInfo(String page_num,String page_size);

        /**
         * chat_id is the value MsgCenterDetailActivity reads from its launching intent.
         */
        void getMsgDetail(String chat_id);

        void setUserComment(String chat_id, String content);

        void setMsgDelete(String id);
    }
}
