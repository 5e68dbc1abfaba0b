/*
 * Forwards the two change-mobile requests to DataManager and routes each reply to the matching
 * view callback. Both methods follow one pattern: the Observable is subscribed with a success
 * action that drops null replies and an error action, and the resulting Subscription is handed to
 * addSubscribe from BasePresenter. Errors go first to the view and then to
 * BasePresenter.handleError.
 */
package com.belvavia.xiyan.ui.mine.setting.change_mobile;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.SmsCodeInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class ChangeMobilePresenter extends BasePresenter<ChangeMobileContract.View> implements ChangeMobileContract.Presenter {
    public Activity mActivity;
    public ChangeMobileContract.View mView;

    public ChangeMobilePresenter(Activity activity, ChangeMobileContract.View view) {
        super(activity, view);
        mActivity = activity;
        mView = view;
    }

    @Override
    public void getCode(String mobile, String type) {
        // mobile and type reach getMobileCode as given; nothing is checked here, because the
        // activity has already rejected an empty number.
        addSubscribe(DataManager.getInstance().getMobileCode(mobile, type)
                .subscribe(new Action1<SmsCodeInfo>() {
                    @Override
                    public void call(SmsCodeInfo smsCodeInfo) {
                        if (smsCodeInfo != null) {
                            mView.onGetSmsCode(smsCodeInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the trace is printed, then the view's onFailer runs, then
                        // handleError receives the same throwable, in that order.
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void changeMobile(String oldMobile, String newMobile, String code) {
        addSubscribe(DataManager.getInstance().changemobile(oldMobile, newMobile, code)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean allBean) {
                        // A null AllBean reaches neither callback, so the screen stays as it was.
                        if (allBean != null) {
                            mView.onChangeMobile(allBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                        handleError(throwable);
                    }
                }));
    }
}
