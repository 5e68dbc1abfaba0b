/*
 * Declares both halves of the detail screen: the requests the presenter accepts and the callbacks
 * the view receives. FineDetailPresenter answers each request with its matching View callback when
 * the result is non-null, and with onFailer when the request errors.
 */
package com.belvavia.xiyan.ui.fine;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.CommentListinfo;
import com.belvavia.xiyan.bean.FineDetailInfo;
import com.belvavia.xiyan.bean.OrderReadInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;

public class FineDetailContract {

    interface View extends IView {
        /**
         * 获取详情的回调
         */
        void onFineDetail(FineDetailInfo info);

        /**
         * One failure callback is shared by all five requests, so the view cannot tell from the
         * call alone which request failed.
         */
        void onFailer(Throwable e);

        /**
         * 获取评论列表的回调
         */
        void onCommentList(CommentListinfo commentListinfo);

        /**
         * 点赞的回调
         */
        void onZanAdd(ZanAddInfo zanAddInfo);

        /**
         * 评论点赞的回调
         */
        void onZanCommentAdd(ZanAddInfo zanCommentAddInfo);

        /**
         * 添加评论的回调
         */
        void onComment(AllBean commentinfo);

        /**
         * 标记已读的回调
         */
        void onOrderRead(OrderReadInfo orderReadInfo);

    }

    /**
     * Each method returns without a result; outcomes arrive only through the View callbacks.
     */
    interface Presenter {
        /**
         * 获取详情
         */
        void getFineDetail(String id);

        /**
         * 获取评论列表
         */
        void getCommentList(String id);

        /**
         * 点赞
         * @param cate 为 "1" 时回调 onZanAdd，否则回调 onZanCommentAdd
         */
        void setZanAdd(String id, String type, String cate);

        /**
         * 评论
         */
        void setUserComment(String id, String content);

        /**
         * 标记已读
         */
        void setOrderRead(String id);
    }
}
