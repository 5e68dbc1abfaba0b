/*
 * Sends company-verification data and picture uploads through the DataManager singleton and routes
 * each reply to the View. Each method subscribes to a DataManager observable and forwards a
 * non-null result to the matching View callback. Errors go to onFailer. The subscription is then
 * handed to addSubscribe on the base presenter.
 */
package com.belvavia.xiyan.ui.mine.setting.auth_company;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.UploadPicInfo;
import com.belvavia.xiyan.net.DataManager;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class AuthCompanyPresenter extends BasePresenter<AuthCompanyContract.View> implements AuthCompanyContract.Presenter {
    /**
     * Kept alongside the reference given to the base class so the callbacks below can call the
     * View directly.
     */
    public AuthCompanyContract.View mView;
    public Activity mActivity;

    public AuthCompanyPresenter(Activity activity, AuthCompanyContract.View view) {
        super(activity, view);
        this.mActivity = activity;
        this.mView = view;
    }
    @Override
    public void setUpdataPic(ArrayList<String> picList, final String type) {
        Subscription subscription = DataManager.getInstance().uploadMorePic(picList)
                .subscribe(new Action1<UploadPicInfo>() {
                    @Override
                    public void call(UploadPicInfo info) {
                        // A null upload result is dropped, so the View gets neither a picture
                        // callback nor onFailer.
                        if(info == null){
                            return;
                        }

                        // Only the exact string "1" routes to the license callback; any other
                        // type, including null, goes to the ID-image callback.
                        if("1".equals(type)){
                            mView.onUpdataLicensePic(info);
                        }else{
                            mView.onUpdataIdImgPic(info);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike sendCompanyAff, this error path skips handleError and only logs
                        // before notifying the View.
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                });
        addSubscribe(subscription);
    }
    @Override
    public void sendCompanyAff(String company,String realname,String idcard,String license,String idimg) {
        Subscription subscription = DataManager.getInstance().sendCompanyAff(company,realname,idcard,license,idimg)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean bean) {
                        if(bean == null){
                            return;
                        }
                        mView.onSendCompanyAff(bean);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                });
        addSubscribe(subscription);
    }
}
