/*
 * Sends the address to DataManager to be bound and forwards the outcome to the view. A non-null
 * reply goes to onBindHabitationAddress. An error is printed and passed to onFailer. The
 * subscription is handed to the inherited addSubscribe.
 */
package com.belvavia.xiyan.ui.mine.setting.habitation;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.BandAddressInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.Subscription;
import rx.functions.Action1;

public class BindHabitationPresenter extends BasePresenter<BindHabitationContract.View> implements BindHabitationContract.Presenter {
    /**
     * Public copies of the view and activity that are also passed to the superclass; the callbacks
     * below use mView.
     */
    public BindHabitationContract.View mView;
    public Activity mActivity;

    public BindHabitationPresenter(Activity activity, BindHabitationContract.View view) {
        super(activity, view);
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void bindHabitationAddress(String provinceId, String cityId, String areaId, String province, String city, String area, String address) {
        // Adds no scheduler here, so the thread the callbacks run on depends on the Observable
        // that DataManager returns.
        Subscription subscription = DataManager.getInstance().bindHabitationAddress(provinceId, cityId, areaId, province, city, area, address)
                .subscribe(new Action1<BandAddressInfo>() {
                    @Override
                    public void call(BandAddressInfo bandAddressInfo) {
                        // A null reply is dropped, and the view gets no callback of any kind.
                        if (bandAddressInfo != null){
                            mView.onBindHabitationAddress(bandAddressInfo);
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
}
