/*
 * Fetches one system message by id through DataManager.getMsgDetail and hands a non-null reply to
 * the view's onSuccess. The subscription is registered with addSubscribe.
 */
package com.belvavia.xiyan.ui.mine.sys_msg;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.SystemMsgDetailInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class H5DetailPresenter extends BasePresenter<H5DetailContract.View> implements H5DetailContract.Presenter {
    public Activity mActivity;
    public H5DetailContract.View mView;
    public H5DetailPresenter(Activity activity, H5DetailContract.View baseView) {
        super(activity, baseView);
        this.mActivity = activity;
        this.mView = baseView;
    }

    @Override
    public void getNewsDetail(String id) {
        addSubscribe(DataManager.getInstance()
                .getMsgDetail(id)
                .subscribe(new Action1<SystemMsgDetailInfo>() {
                    @Override
                    public void call(SystemMsgDetailInfo infoBean) {
                        // A null reply reaches neither callback, so the screen's tip dialog stays
                        // shown.
                        if(infoBean !=null){
                            mView.onSuccess(infoBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Here the error is printed and given to onFailer before handleError runs,
                        // so the dialog is already dismissed when the shared handling happens.
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                        handleError(throwable);
                    }
                })
        );
    }
}
