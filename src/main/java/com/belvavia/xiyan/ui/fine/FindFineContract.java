/*
 * Pairs a presenter interface with the view callbacks it answers. Each request method on Presenter
 * ends in one View callback on success. Failures go to onFindFineFailer for the feed request and
 * to onFailer for the others.
 */
package com.belvavia.xiyan.ui.fine;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.bean.QuanjiInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;

public class FindFineContract {

    interface Presenter{

        void getQuanji();

        void getFindFineInfo(String type, String code, String lon, String lat, String page, String limit);//根据圈子请求数据

        void setZanAdd(String id,String type);//点赞

        void setUserComment(String id,String content);//评论

    }


    interface View extends IView{

        void onQuanjiData(QuanjiInfo info);

        void onFindFineInfo(FindFineInfo findFineInfo);//根据圈子请求数据

        void onZanAdd(ZanAddInfo zanAddInfo);//点赞

        void onComment(AllBean allBean);//评论

        /**
         * Only the feed request reports here, so a view can handle feed errors apart from circle,
         * like and comment errors.
         */
        void onFindFineFailer(Throwable throwable);//请求错误

        void onFailer(Throwable throwable);//请求错误

    }
}
