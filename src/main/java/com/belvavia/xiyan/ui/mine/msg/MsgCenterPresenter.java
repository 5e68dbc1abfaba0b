/*
 * Runs the message center's network requests for a MsgCenterContract.View. Each of the four
 * methods subscribes to a DataManager call and hands the result to one view callback. Every
 * subscription is registered through addSubscribe, and null results are dropped. Every error is
 * passed to handleError, printed, and then sent to the same onFailer callback.
 */
package com.belvavia.xiyan.ui.mine.msg;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.MsgCenterListInfo;
import com.belvavia.xiyan.bean.MsgDetailInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class MsgCenterPresenter extends BasePresenter<MsgCenterContract.View> implements MsgCenterContract.Presenter {

    public MsgCenterPresenter(Activity context, MsgCenterContract.View view) {
        super(context, view);
    }

    @Override
    public void getMsgCenterListInfo(String page_num, String page_size) {
        addSubscribe(DataManager.getInstance()
                .getMsgCerterInfo(page_num, page_size)
                .subscribe(new Action1<MsgCenterListInfo>() {
                    @Override
                    public void call(MsgCenterListInfo bean) {
                        // A null result reaches no callback, so the list screen's refresh
                        // indicators are not stopped for it.
                        if (bean != null) {
                            mView.onMsgCenterListInfo(bean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        // All four requests report errors through this one callback; the list
                        // screen uses its own loading state to decide whether to give back a page.
                        mView.onFailer(throwable);
                    }
                }));
    }

    @Override
    public void getMsgDetail(String chat_id) {
        addSubscribe(DataManager.getInstance()
                .getLiuyanDetail(chat_id)
                .subscribe(new Action1<MsgDetailInfo>() {
                    @Override
                    public void call(MsgDetailInfo bean) {
                        if (bean != null) {
                            mView.onMsgDetail(bean);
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

    @Override
    public void setUserComment(String chat_id, String content) {
        addSubscribe(DataManager.getInstance()
                .setUserComment(chat_id, content)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean bean) {
                        if (bean != null) {
                            mView.onUserComment(bean);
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

    @Override
    public void setMsgDelete(String chat_id) {
        addSubscribe(DataManager.getInstance()
                .setMsgDelete(chat_id)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean bean) {
                        if (bean != null) {
                            mView.onMsgDelete(bean);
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
