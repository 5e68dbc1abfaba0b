/*
 * Submits a type/value pair through DataManager.setSign and sends non-null replies to the view's
 * onSign. An error is printed and then passed to onFailer. The subscription is registered through
 * the inherited addSubscribe.
 */
package com.belvavia.xiyan.ui.mine.setting.sign;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.net.DataManager;

import rx.Subscription;
import rx.functions.Action1;

public class SignPresenter extends BasePresenter<SignContract.View> implements SignContract.Presenter {
    public Activity mActivity;
    public SignContract.View mView;

    public SignPresenter(Activity activity, SignContract.View view) {
        super(activity, view);
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void setSign(String type, String val) {
        // The type is passed through unchanged; SignActivity always supplies "sign".
        Subscription subscribe = DataManager.getInstance().setSign(type, val)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean all) {
                        // A null reply produces no callback, so the screen stays as it is with no
                        // message.
                        if (all != null) {
                            mView.onSign(all);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                });

        addSubscribe(subscribe);
    }
}
