/*
 * Turns each contract request into a DataManager call and hands the reply to the view. Every
 * method works the same way: the subscription is passed to addSubscribe and a non-null result goes
 * to the matching View callback. A null result is dropped, and any error is printed and passed to
 * onFailer.
 */
package com.belvavia.xiyan.ui.mine.concern;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.CollectFollowListInfo;
import com.belvavia.xiyan.bean.GuanZhuCompanyInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class MineConcernPresenter extends BasePresenter<MineconcernContract.View> implements MineconcernContract.Presenter {

    public MineConcernPresenter(Activity context, MineconcernContract.View view) {
        super(context, view);
    }

    @Override
    public void getGuanZhuCompany(String page_num, String page_size) {
        addSubscribe(DataManager.getInstance().getGuanZhuCompany(page_num, page_size)
                .subscribe(new Action1<GuanZhuCompanyInfo>() {
                    @Override
                    public void call(GuanZhuCompanyInfo result) {
                        if (result!=null){
                            mView.onCompanyInfo(result);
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
    public void getCollectFollowList(String page_num, String page_size) {
        addSubscribe(DataManager.getInstance().getCollectFollowList(page_num, page_size)
                .subscribe(new Action1<CollectFollowListInfo>() {
                    @Override
                    public void call(CollectFollowListInfo result) {
                        if (result!=null){
                            mView.onCollectFollowList(result);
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
    public void setUserComment(String id, String content) {
        addSubscribe(DataManager.getInstance().setComment(id, content,"")
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean result) {
                        if (result!=null){
                            mView.onUserComment(result);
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
    public void setZanAdd(String content_id, String type) {
        addSubscribe(DataManager.getInstance().setZanAdd(content_id,type,"1")
        .subscribe(new Action1<ZanAddInfo>() {
            @Override
            public void call(ZanAddInfo zanAddInfo) {
                if (zanAddInfo!=null){
                    mView.onZanAdd(zanAddInfo);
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
