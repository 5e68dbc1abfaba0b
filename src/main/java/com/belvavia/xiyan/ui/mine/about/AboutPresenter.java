/*
 * Fetches AboutInfo through DataManager and hands it to the view, registering the subscription
 * with the inherited addSubscribe. A null result triggers neither callback. An error is passed to
 * handleError, printed, and then reported through onFailer.
 */
package com.belvavia.xiyan.ui.mine.about;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AboutInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class AboutPresenter extends BasePresenter<AboutContract.View> implements AboutContract.Presenter {

    /**
     * Keeps its own activity and view references. The callbacks below read this mView field.
     */
    public Activity mActivity;
    public AboutContract.View mView;

    public AboutPresenter(Activity activity, AboutContract.View view) {
        super(activity, view);
        this.mActivity=activity;
        this.mView=view;
    }

    @Override
    public void getAbout() {
        addSubscribe(DataManager.getInstance().getAbout().subscribe(new Action1<AboutInfo>() {
            @Override
            public void call(AboutInfo aboutInfo) {
                if (aboutInfo!=null){
                    mView.onSuccess(aboutInfo);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
                throwable.printStackTrace();
                mView.onFailer(throwable);
            }
        }));
    }
}
