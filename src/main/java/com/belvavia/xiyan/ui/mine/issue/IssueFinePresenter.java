/*
 * Runs each upload or publish request through the DataManager singleton and passes the answer to
 * the view. Every request subscribes with one success action and one error action. A non-null
 * result goes to the matching view callback, a null one is dropped, and any error is printed and
 * then sent to onFailer. Each Subscription is handed to addSubscribe from the base class.
 */
package com.belvavia.xiyan.ui.mine.issue;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.UpdateVideoInfo;
import com.belvavia.xiyan.bean.UploadPicInfo;
import com.belvavia.xiyan.net.DataManager;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import rx.Subscription;
import rx.functions.Action1;

/**
 *
 * describe：发布精；
 */
public class IssueFinePresenter extends BasePresenter<IssueFineContract.View> implements IssueFineContract.Presenter {


    public IssueFinePresenter(Activity activity, IssueFineContract.View view) {
        super(activity, view);
    }

    @Override
    public void upLoadMoreImage(final ArrayList<String> data, final String type) {
        Subscription subscription = DataManager.getInstance().uploadMorePic(data).subscribe(new Action1<UploadPicInfo>() {
            @Override
            public void call(UploadPicInfo pictureBean) {
                // A null result reaches no callback, so the view hears nothing for that request.
                if (pictureBean != null) {
                    // Type "1" sends the result to onLoadVideoPic; any other value, including the
                    // "0" the activity passes, goes to onLoadMorePic.
                    if ("1".equals(type)) {
                        mView.onLoadVideoPic(pictureBean);
                    } else {
                        mView.onLoadMorePic(pictureBean);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                mView.onFailer(throwable);
            }
        });

        addSubscribe(subscription);
    }

    @Override
    public void sendMessageInfo(String content, String imgs, String a_id, String lon, String lat, String address, String type, String price, String video, String video_img) {
        // All ten arguments are passed to DataManager unchanged and in the same order.
        Subscription subscription = DataManager.getInstance().sendMessageInfo(content, imgs, a_id, lon, lat, address, type, price, video, video_img).subscribe(new Action1<AllBean>() {
            @Override
            public void call(AllBean activityBean) {
                if (activityBean != null) {
                    mView.onSendMessageInfo(activityBean);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                mView.onFailer(throwable);
            }
        });
        addSubscribe(subscription);
    }

    @Override
    public void upLoadVideoFile(MultipartBody.Part file) {
        // The multipart part built by the activity is sent as given, and a non-null answer goes to
        // onUpLoadvideoFile.
        Subscription subscription = DataManager.getInstance().upLoadVideoFile(file).subscribe(new Action1<UpdateVideoInfo>() {
            @Override
            public void call(UpdateVideoInfo videoBean) {
                if (videoBean != null) {
                    mView.onUpLoadvideoFile(videoBean);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                mView.onFailer(throwable);
            }
        });
        addSubscribe(subscription);
    }
}
