/*
 * Loads a page of system messages: getNewsInfo asks the shared DataManager for an article list and
 * passes a non-null result to the view's onSuccess or any error to onFailer. The subscription is
 * handed to addSubscribe from BasePresenter.
 */
package com.belvavia.xiyan.ui.mine.sys_msg;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.SystemMsgInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class MsgListPresenter extends BasePresenter<MsgListContract.View> implements MsgListContract.Presenter {

    public Activity mActivity;
    /**
     * The callbacks below read this field, which the constructor sets to the same view it passes
     * to the base class.
     */
    public MsgListContract.View mView;

    public MsgListPresenter(Activity mActivity, MsgListContract.View mView) {
        super(mActivity, mView);
        this.mActivity = mActivity;
        this.mView = mView;
    }

    @Override
    public void getNewsInfo(String type, String pageNo, String pageSize) {
        addSubscribe(DataManager.getInstance().getArticleList(type, pageNo, pageSize)
                .subscribe(new Action1<SystemMsgInfo>() {
                    @Override
                    public void call(SystemMsgInfo info) {
                        // A null result is dropped without a callback, so the view gets neither
                        // onSuccess nor onFailer for it.
                        if (info != null) {
                            mView.onSuccess(info);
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
