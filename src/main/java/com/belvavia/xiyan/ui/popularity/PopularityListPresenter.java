/*
 * Loads three data sets for the popularity list screen from the shared DataManager: the quanji
 * data, a page of companies around a point, and the HasDirectory data. Each method subscribes to
 * one request, gives a non-null result to its matching view callback and sends any error to
 * onFailer. Subscriptions go through addSubscribe, and mView comes from BasePresenter.
 */
package com.belvavia.xiyan.ui.popularity;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.CompanyInfo;
import com.belvavia.xiyan.bean.HasDirectoryInfo;
import com.belvavia.xiyan.bean.QuanjiInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class PopularityListPresenter extends BasePresenter<PopularityListContract.View> implements PopularityListContract.Presenter {

    public PopularityListPresenter(Activity activity, PopularityListContract.View mView) {
        super(activity, mView);
    }

    @Override
    public void getQuanji() {
        addSubscribe(DataManager.getInstance().getQuanji()
                .subscribe(new Action1<QuanjiInfo>() {
                    @Override
                    public void call(QuanjiInfo info) {
                        // A null result triggers no callback at all, so the view gets neither data
                        // nor an error for it.
                        if (info != null) {
                            mView.onQuanjiData(info);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The stack trace is printed first, then the view receives the raw
                        // Throwable.
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    /**
     * All six arguments pass through unchanged and in the same order; page and limit stay strings,
     * so any paging arithmetic is done by the caller.
     */
    @Override
    public void getCompany(String type, String code, String lon, String lat,
                           String page, String limit) {
        // Coordinates travel as strings, longitude before latitude, as in setUpDirectory.
        addSubscribe(DataManager.getInstance().getCompanyList(type, code, lon, lat, page, limit)
                .subscribe(new Action1<CompanyInfo>() {
                    @Override
                    public void call(CompanyInfo info) {
                        if (info != null) {
                            mView.onCompanyInfo(info);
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
    public void getHasDirectory() {
        addSubscribe(DataManager.getInstance().getHasDirectory()
                .subscribe(new Action1<HasDirectoryInfo>() {
                    @Override
                    public void call(HasDirectoryInfo info) {
                        // As in the other loaders, only a non-null result reaches the view.
                        if (info != null) {
                            mView.onHasDirectory(info);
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
