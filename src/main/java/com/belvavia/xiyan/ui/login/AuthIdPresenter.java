/*
 * Sends a name and ID number to DataManager for real-name checking and reports the result to the
 * view. A non-null reply goes to onAuthRealName, and an error is printed and passed to onFailer. A
 * null reply is dropped, so neither callback runs and the caller's progress dialog stays open.
 */
package com.belvavia.xiyan.ui.login;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class AuthIdPresenter extends BasePresenter<AuthIdContract.View>
        implements AuthIdContract.Presenter {

    public AuthIdPresenter(Activity activity, AuthIdContract.View view) {
        super(activity, view);
    }

    @Override
    public void setAuthRealName(String name, String id) {
        addSubscribe(DataManager.getInstance().setAuthRealName(name, id)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean data) {
                        if (data != null) {
                            mView.onAuthRealName(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }
}
