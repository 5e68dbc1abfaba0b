/*
 * Declares the two sides of the post-publishing screen: Presenter holds the requests the activity
 * makes, and View holds the callbacks the presenter answers with.
 */
package com.belvavia.xiyan.ui.mine.issue;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.UpdateVideoInfo;
import com.belvavia.xiyan.bean.UploadPicInfo;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 *
 * describe：发布精；
 */
public class IssueFineContract {

    interface Presenter {
        /**
         * 请求多上内容
         */
        void upLoadMoreImage(ArrayList<String> data, String type);

        /**
         * 发布内容
         */
        void sendMessageInfo(String content,String imgs,String a_id,String lon,String lat,String address,
                             String type,String price,String video,String video_img);

        /**
         * 上传视频
         */
        void upLoadVideoFile(MultipartBody.Part file);
    }

    interface View extends IView {
        /**
         * Receives the error from any failed presenter request.
         */
        void onFailer(Throwable throwable);
        void onLoadMorePic(UploadPicInfo pictureBean);
        /**
         * Reached only when upLoadMoreImage is called with type "1"; any other type goes to
         * onLoadMorePic.
         */
        void onLoadVideoPic(UploadPicInfo pictureBean);
        void onSendMessageInfo(AllBean activityBean);
        void onUpLoadvideoFile(UpdateVideoInfo videoBean);
    }
}
