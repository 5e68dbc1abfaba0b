/*
 * Declares the callbacks the life-info tab view receives and the requests its presenter can make:
 * notices, site life posts, amounts, image upload, sending posts, payment, comments and deletion.
 * All request parameters except the file list are passed as strings, and errors arrive through
 * onFailer.
 */
package com.belvavia.xiyan.ui.life;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AccetAmountInfo;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.SiteLifeInfo;
import com.belvavia.xiyan.bean.SystemNoticeInfo;
import com.belvavia.xiyan.bean.UploadPicInfo;

import java.util.ArrayList;

public class LifeInfoTabContract {

    /**
     * Results arrive as typed beans; send, pay, comment and delete all report through the shared
     * AllBean type.
     */
    interface View extends IView {
        void onSystemNotice(SystemNoticeInfo systemNoticeInfo);
        void onSiteLifeInfo(SiteLifeInfo siteLifeInfo);
        void onAccetAmount(AccetAmountInfo accetAmountInfo);
        void onLoadMorePic(UploadPicInfo uploadPicInfo);
        void onSendLifeInfoMessage(AllBean allBean);
        void onsendPay(AllBean allBean);
        void onUserComment(AllBean allBean);
        void onMyDelInfo(AllBean allBean);
        void onFailer(Throwable e);
    }

    interface Presenter {
        void getSystemNotice();
        /**
         * Paging values page and limit, as well as lon and lat, are strings, not numbers.
         */
        void getSiteLife(String type,String cid,String code,String lon,String lat,String page,String limit);
        void getAccetAmount();
        /**
         * Takes a list of file paths as strings.
         */
        void upLoadMoreImage(ArrayList<String> files);
        /**
         * imgs and the coordinates are passed as Strings, the same as the other fields.
         */
        void sendLifeInfoMessage(String cate_id, String cid, String content, String imgs, String a_id, String lon, String lat, String address);
        /**
         * The amount is passed as a String.
         */
        void sendPay(String money);
        void setUserComment(String id, String content);
        /**
         * Takes the item id and a type string.
         */
        void setMydel(String id, String type);
    }

}
