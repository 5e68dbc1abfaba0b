/*
 * Turns the view's requests into calls on the DataManager singleton and sends results back through
 * HistorySearchContract.View. Each network search subscribes with a success action and an error
 * action, then passes the subscription to addSubscribe from BasePresenter. The history lookup
 * reads the local table directly, with no subscription.
 */
package com.belvavia.xiyan.ui.search;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.CompanyInfo;
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.db.HistorySearch;
import com.belvavia.xiyan.db.HistorySearchDao;
import com.belvavia.xiyan.net.DataManager;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class HistorySearchPresenter extends BasePresenter<HistorySearchContract.View>
        implements HistorySearchContract.Presenter {
    public HistorySearchPresenter(Activity context, HistorySearchContract.View view) {
        super(context, view);
    }

    @Override
    public void getAllSearch(String type, String code, String longitude, String latitude, String keywords,
                             String page_no, String page_size) {
        // The results go to getSearchData, which the company activity leaves empty.
        Subscription subscription = DataManager.getInstance().getAllSearch(type, code, longitude, latitude,
                keywords, page_no, page_size)
                .subscribe(new Action1<FindFineInfo>() {
                    @Override
                    public void call(FindFineInfo data) {
                        // A null body calls neither callback, so the view gets no signal for that
                        // request.
                        if (data != null) {
                            mView.getSearchData(data);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is printed and then forwarded, so the view can stop its
                        // spinners.
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                });

        addSubscribe(subscription);
    }

    @Override
    public void getCompanyAllSearch(String type, String code, String longitude, String latitude, String keywords,
                                    String page_no, String page_size) {
        // All arguments pass through unchanged; paging arrives already formatted as text.
        Subscription subscription = DataManager.getInstance().getCompanyAllSearch(type, code, longitude, latitude,
                keywords, page_no, page_size)
                .subscribe(new Action1<CompanyInfo>() {
                    @Override
                    public void call(CompanyInfo data) {
                        if (data != null) {
                            mView.onSearchCompany(data);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                });

        addSubscribe(subscription);
    }

    @Override
    public void getSqlSearch(HistorySearchDao instance) {
        // Sorts descending on the properties the DAO reports, in that order, and lists the rows on
        // the calling thread. There is no type filter, so rows of every type come back.
        List<HistorySearch> list = instance.queryBuilder().orderDesc(instance.getProperties()).build().list();
        // Passed straight to the view, which handles an empty or null list.
        mView.onSqlSearchData(list);
    }
}
