/*
 * Submits a card through DataManager.setUpDirectory and passes the AllBean reply or the error back
 * to the view. The subscription is registered with addSubscribe from BasePresenter.
 */
package com.belvavia.xiyan.ui.popularity.callingcard;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class CallingCardPresenter extends BasePresenter<CallingCardContract.View> implements CallingCardContract.Presenter {

    public CallingCardPresenter(Activity activity, CallingCardContract.View view) {
        super(activity, view);
    }

    @Override
    public void setUpDirectory(String card_name, String card_mobile, String card_business,
                               String card_address, String card_region_code, String card_lon, String card_lat) {
        // All seven strings pass through in the caller's order, longitude before latitude; nothing
        // is checked here, so input checks stay in the activity.
        addSubscribe(DataManager.getInstance().setUpDirectory(card_name, card_mobile, card_business, card_address, card_region_code, card_lon, card_lat)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean info) {
                        // A null reply calls neither view method.
                        if (info != null) {
                            mView.onUpDirectory(info);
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
