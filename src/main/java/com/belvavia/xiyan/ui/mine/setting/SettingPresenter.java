/*
 * Runs the settings screen's five requests through the shared DataManager singleton and hands each
 * result to the view. Every method subscribes to the returned stream and registers the
 * subscription with addSubscribe. It then forwards a non-null result to the matching View callback
 * and sends any error to onFailer. Null results are dropped with no callback at all, so the view
 * then hears nothing.
 */
package com.belvavia.xiyan.ui.mine.setting;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.SettingInfo;
import com.belvavia.xiyan.bean.UpdataPicInfo;
import com.belvavia.xiyan.bean.UploadPicInfo;
import com.belvavia.xiyan.net.DataManager;

import java.util.ArrayList;

import rx.functions.Action1;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    /**
     * Kept alongside the copies passed to the base constructor; the callbacks below use mView.
     */
    public Activity mActivity;
    public SettingContract.View mView;

    public SettingPresenter(Activity activity, SettingContract.View view) {
        super(activity, view);
        mActivity = activity;
        mView = view;
    }

    @Override
    public void setUpdataPic(ArrayList<String> list) {
        // The list of image strings goes to DataManager unchanged; onLoadMorePic runs once per
        // emitted non-null result.
        addSubscribe(DataManager.getInstance().uploadMorePic(list).subscribe(new Action1<UploadPicInfo>() {
            @Override
            public void call(UploadPicInfo info) {
                if (info != null) {
                    mView.onLoadMorePic(info);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Unlike the other four methods, this error path does not call handleError; it
                // only prints the trace and notifies the view.
                throwable.printStackTrace();
                mView.onFailer(throwable);
            }
        }));
    }

    @Override
    public void setUpdataHead(String path) {
        // Single-path upload through DataManager.setUpdataPic, whose result type differs from the
        // list upload above.
        addSubscribe(DataManager.getInstance().setUpdataPic(path).subscribe(new Action1<UpdataPicInfo>() {
            @Override
            public void call(UpdataPicInfo updataPicInfo) {
                if (updataPicInfo != null) {
                    mView.onUpdataHead(updataPicInfo);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The base class's handleError runs first, then the view's onFailer, both with the
                // same throwable.
                handleError(throwable);
                throwable.printStackTrace();
                mView.onFailer(throwable);
            }
        }));
    }

    @Override
    public void getSettingInfo() {
        addSubscribe(DataManager.getInstance().getSettingInfo().subscribe(new Action1<SettingInfo>() {
            @Override
            public void call(SettingInfo settingInfo) {
                if (settingInfo != null) {
                    mView.onSettingInfo(settingInfo);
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
    public void setRealNameHide(String isShow) {
        // isShow is passed on as a string, exactly as the caller gives it.
        addSubscribe(DataManager.getInstance().setRealNameHide(isShow).subscribe(new Action1<AllBean>() {
            @Override
            public void call(AllBean allBean) {
                if (allBean != null) {
                    mView.onRealNameHide(allBean);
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
    public void setNickName(String nickName) {
        // The nickname is sent as given, and the AllBean reply reaches onNickname without this
        // method checking its code.
        addSubscribe(DataManager.getInstance().setNickName(nickName).subscribe(new Action1<AllBean>() {
            @Override
            public void call(AllBean allBean) {
                if (allBean != null) {
                    mView.onNickname(allBean);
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
