/*
 * Sends a real-name request through DataManager and relays the outcome to the view: a non-null
 * reply goes to onAuthRealName, and an error is printed and then handed to onFailer.
 */
package com.belvavia.xiyan.ui.mine.setting.bind_id;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class BandIdPresenter extends BasePresenter<BandIdContract.View> implements BandIdContract.Presenter {
    public Activity mActivity;
    public BandIdContract.View mView;


    public BandIdPresenter(Activity activity, BandIdContract.View view) {
        super(activity, view);
        mActivity = activity;
        mView = view;
    }

    @Override
    public void setAuthRealName(String realName, String idcard) {
        // The Subscription is handed to addSubscribe from BasePresenter.
        addSubscribe(DataManager.getInstance().setAuthRealName(realName,idcard)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean allBean) {
                        // A null reply reaches neither view callback, so the screen then shows
                        // nothing and stays as it was.
                        if (allBean != null) {
                            mView.onAuthRealName(allBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The trace is printed before the view is told, and the view receives the
                        // raw throwable.
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }
}
