/*
 * Runs the three location requests through the shared DataManager and hands each reply to the
 * view. Every method has the same shape: it subscribes with a success action that passes non-null
 * replies to the matching view callback. It also passes an error action that prints the stack
 * trace, calls onFailer and then handleError. Each subscription is handed to addSubscribe from
 * BasePresenter.
 */
package com.belvavia.xiyan.ui.mine.setting.choice_area;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.ProvinceAndCityInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class ChangeAddressPresenter extends BasePresenter<ChangeAddressContract.View> implements ChangeAddressContract.Presenter {
    /**
     * Public copies of the constructor arguments. The callbacks call mView.
     */
    public Activity mActivity;
    public ChangeAddressContract.View mView;

    public ChangeAddressPresenter(Activity activity, ChangeAddressContract.View view) {
        super(activity, view);
        mActivity = activity;
        mView = view;
    }

    @Override
    public void getProvincesList() {
        addSubscribe(DataManager.getInstance().getProvincesList()
                .subscribe(new Action1<ProvinceAndCityInfo>() {
                    @Override
                    public void call(ProvinceAndCityInfo info) {
                        // A null reply is dropped, so the view receives neither onProvincesList
                        // nor onFailer.
                        if (info != null){
                            mView.onProvincesList(info);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // The error is handled in this order: stack trace printed, view notified,
                        // then the base presenter's handleError.
                        e.printStackTrace();
                        mView.onFailer(e);
                        handleError(e);
                    }
                }));
    }

    @Override
    public void getProvinceToCity(String label) {
        // label is a province code, as stored in the activity's mProvinceLabel.
        addSubscribe(DataManager.getInstance().getProvincesToCity(label)
                .subscribe(new Action1<ProvinceAndCityInfo>() {
                    @Override
                    public void call(ProvinceAndCityInfo info) {
                        if (info != null){
                            mView.onProvinceToCity(info);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        mView.onFailer(e);
                        handleError(e);
                    }
                }));
    }

    @Override
    public void getCityToArea(String label) {
        // label is a city code, and the reply is delivered to onCityToArea.
        addSubscribe(DataManager.getInstance().getCityToArea(label)
                .subscribe(new Action1<ProvinceAndCityInfo>() {
                    @Override
                    public void call(ProvinceAndCityInfo info) {
                        if (info != null){
                            mView.onCityToArea(info);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        mView.onFailer(e);
                        handleError(e);
                    }
                }));
    }

}
