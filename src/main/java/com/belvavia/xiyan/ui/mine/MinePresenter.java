package com.belvavia.xiyan.ui.mine;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.MineCenterInfo;
import com.belvavia.xiyan.bean.MsgStatusInfo;
import com.belvavia.xiyan.bean.UpdateVersionInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter{


    public MinePresenter(Activity context, MineContract.View iView) {
        super(context, iView);
    }

    @Override
    public void getMineCenterInfo() {
        addSubscribe(DataManager.getInstance().getMineCenter().subscribe(new Action1<MineCenterInfo>() {
            @Override
            public void call(MineCenterInfo mineCenterInfo) {
                if (mineCenterInfo != null){
                    mView.onMineCenterInfo(mineCenterInfo);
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
    public void getMsgStatus() {
        addSubscribe(DataManager.getInstance().getMsgStatus().subscribe(new Action1<MsgStatusInfo>() {
            @Override
            public void call(MsgStatusInfo msgStatusInfo) {
                if (msgStatusInfo != null) {
                    mView.onGetMsgStatus(msgStatusInfo);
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
    public void getUpdateVersion(String platform, String version_code) {
        addSubscribe(DataManager.getInstance().getUpdateVersion(platform,version_code).subscribe(new Action1<UpdateVersionInfo>() {
            @Override
            public void call(UpdateVersionInfo updateVersionInfo) {
                if (updateVersionInfo != null) {
                    mView.onUpdateVersion(updateVersionInfo);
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
