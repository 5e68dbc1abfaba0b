/*
 * Turns the login and register screens' requests into DataManager calls and routes the outcomes
 * back to the view. Each method subscribes to the returned observable and hands the subscription
 * to addSubscribe from BasePresenter. A non-null result goes to the matching view callback. On
 * error the method prints the stack trace and calls onFailer. A null result is dropped, and the
 * view then gets no callback at all.
 */
package com.belvavia.xiyan.ui.login;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.LoginInfo;
import com.belvavia.xiyan.bean.SmsCodeInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(Activity activity, LoginContract.View view) {
        super(activity, view);
    }

    @Override
    public void getSmsCode(String phone, String type) {
        addSubscribe(DataManager.getInstance().getMobileCode(phone, type)
                .subscribe(new Action1<SmsCodeInfo>() {
                    @Override
                    public void call(SmsCodeInfo info) {
                        if (null != info) {
                            mView.onSmsCode(info);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from every request reach the same onFailer with only the
                        // throwable, so the view cannot tell which request failed.
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    @Override
    public void setLogin(String mobile, String code) {
        addSubscribe(DataManager.getInstance().setLogin(mobile, code)
                .subscribe(new Action1<LoginInfo>() {
                    @Override
                    public void call(LoginInfo info) {
                        // Filtering out null here is what lets the view's setLogin call getCode
                        // without checking.
                        if (null != info) {
                            mView.setLogin(info);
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

    @Override
    public void setRigister(String mobile, String code) {
        // Registration answers with a LoginInfo, so it reuses the view's setLogin callback rather
        // than having one of its own.
        addSubscribe(DataManager.getInstance().setRigister(mobile, code)
                .subscribe(new Action1<LoginInfo>() {
                    @Override
                    public void call(LoginInfo info) {
                        if (null != info) {
                            mView.setLogin(info);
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
