package com.belvavia.xiyan.ui.mine.mine_fine;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.ChoicePowerInfo;
import com.belvavia.xiyan.bean.CommentListinfo;
import com.belvavia.xiyan.bean.FineDetailInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;

/**
 * Pairs the own-post detail screen's view callbacks with the presenter requests behind them.
 */
public class FineEditDetailContract {

    interface View extends IView {
        /**
         * 获取详情的回调
         */
        void onFineDetail(FineDetailInfo info);

        /**
         * 获取评论列表的回调
         */
        void onCommentList(CommentListinfo listinfo);

        /**
         * 点赞/踩的回调
         */
        void onZanAdd(ZanAddInfo info);

        /**
         * 评论点赞的回调
         */
        void onZanCommentAdd(ZanAddInfo info);

        /**
         * 添加评论的回调
         */
        void onComment(AllBean bean);

        /**
         * 修改权限的回调
         */
        void onChicePower(ChoicePowerInfo info);

        /**
         * 删除的回调
         */
        void onMyDelInfo(AllBean bean);

        /**
         * Shared failure callback for every request.
         */
        void onFailer(Throwable e);
    }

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
         * 点赞/踩
         * @param type "1" 回调 onZanAdd，否则回调 onZanCommentAdd
         */
        void setZanAdd(String id, String model, String type);

        /**
         * 评论
         */
        void setUserComment(String id, String content);

        /**
         * 修改权限
         */
        void choicePower(String id, String type, String price);

        /**
         * 删除
         */
        void setMydel(String id, String model);
    }
}
