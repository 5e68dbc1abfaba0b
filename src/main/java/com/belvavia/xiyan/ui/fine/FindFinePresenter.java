/*
 * Turns view requests for the circle list, the nearby feed, likes and comments into DataManager
 * calls and passes each result back to the view. Every request subscribes through addSubscribe and
 * hands a non-null result to the matching View callback. On error it calls handleError, prints the
 * stack trace and notifies the view.
 */
package com.belvavia.xiyan.ui.fine;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.bean.QuanjiInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class FindFinePresenter extends BasePresenter<FindFineContract.View> implements FindFineContract.Presenter{

    /**
     * mView, addSubscribe and handleError used below come from BasePresenter, which receives both
     * arguments.
     */
    public FindFinePresenter(Activity activity,FindFineContract.View mView) {
        super(activity, mView);
    }

    @Override
    public void getQuanji() {
        // The subscription is handed to addSubscribe rather than kept here, so this presenter
        // holds no reference to it.
        addSubscribe(DataManager.getInstance().getQuanji().subscribe(new Action1<QuanjiInfo>() {
            @Override
            public void call(QuanjiInfo response) {
                // A null response is dropped silently, and the view gets neither onQuanjiData nor
                // onFailer.
                if (response != null) {
                    mView.onQuanjiData(response);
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
    public void getFindFineInfo(String type, String code, String lon, String lat,String page, String limit) {
        // All six arguments are passed through unchanged as strings, so paging values such as page
        // and limit must already be formatted by the caller.
        addSubscribe(DataManager.getInstance().getFindFine(type,code,lon,lat,page,limit)
                .subscribe(new Action1<FindFineInfo>() {
                    @Override
                    public void call(FindFineInfo findFineInfo) {
                        if (findFineInfo != null) {
                            mView.onFindFineInfo(findFineInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike the other requests, the view is notified before handleError runs,
                        // and through onFindFineFailer, so it can treat feed failures on their
                        // own.
                        mView.onFindFineFailer(throwable);
                        handleError(throwable);
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void setZanAdd(String id,String type) {
        // The third argument is always "1"; only id and type vary per call.
        addSubscribe(DataManager.getInstance().setZanAdd(id,type,"1")
                .subscribe(new Action1<ZanAddInfo>() {
                    @Override
                    public void call(ZanAddInfo zanAddInfo) {
                        if (zanAddInfo != null) {
                            mView.onZanAdd(zanAddInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        // Like and comment failures share onFailer with the circle request, so the
                        // view cannot tell them apart by callback alone.
                        mView.onFailer(throwable);
                    }
                }));
    }

    @Override
    public void setUserComment(String id,String content) {
        // The third argument is fixed; only id and content vary per call.
        addSubscribe(DataManager.getInstance().setComment(id,content,"")
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean allBean) {
                        if (allBean != null) {
                            mView.onComment(allBean);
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
