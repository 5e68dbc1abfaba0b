/*
 * Pairs the view callbacks with the presenter requests for this screen. Each Presenter method
 * starts one request whose reply comes back on the View callback of the same topic, and onFailer
 * takes the errors from all of them.
 */
package com.belvavia.xiyan.ui.mine.concern;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.CollectFollowListInfo;
import com.belvavia.xiyan.bean.GuanZhuCompanyInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;

public class MineconcernContract {

    /**
     * Implemented by MineConcernFineTabFragment and called by MineConcernPresenter only with
     * non-null replies.
     */
    interface View extends IView {

        /**
         * 错误回调
         */
        void onFailer(Throwable e);

        /**
         * 获取关注公司列表
         */
        void onCompanyInfo(GuanZhuCompanyInfo info);

        /**
         * 获取我的收藏/关注列表
         */
        void onCollectFollowList(CollectFollowListInfo info);


        /**
         * 评论
         */
        void onUserComment(AllBean bean);

        /**
         * 点赞
         */
        void onZanAdd(ZanAddInfo info);

    }


    interface Presenter {

        /**
         * 获取关注公司列表
         */
        void getGuanZhuCompany(String page_num, String page_size);

        /**
         * 获取我的收藏/关注列表
         */
        void getCollectFollowList(String page_num, String page_size);

        /**
         * 评论
         */
        void setUserComment(String id, String content);


        /**
         * 点赞
         */
        void setZanAdd(String content_id,String type);

    }
}
