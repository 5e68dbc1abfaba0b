/*
 * Fetches the bank list and submits card bindings through the DataManager singleton, passing each
 * non-null reply to the View. Both methods subscribe and forward a success. On error they call
 * handleError, log, then notify onFailer. Each subscription is registered with addSubscribe so the
 * base presenter holds it.
 */
package com.belvavia.xiyan.ui.mine.setting.bind_bank;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.BankListInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.Subscription;
import rx.functions.Action1;

public class BandBankPresenter extends BasePresenter<BandBandContract.View> implements BandBandContract.Presenter {
    public BandBandContract.View mView;
    public Activity mActivity;

    public BandBankPresenter(Activity activity, BandBandContract.View view) {
        super(activity, view);
        this.mActivity = activity;
        this.mView = view;
    }


    @Override
    public void getBankList(String type) {
        // The type string is passed straight to DataManager; the activity asks with "2".
        Subscription subscription = DataManager.getInstance().getBankList(type)
                .subscribe(new Action1<BankListInfo>() {
                    @Override
                    public void call(BankListInfo info) {
                        // A null list is ignored, so no callback fires and the picker dialog never
                        // opens.
                        if(info == null){
                            return;
                        }
                        mView.onBankList(info);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void setBandBank(String cardnum,String name,String bankId) {
        // Argument order is card number, holder name, bank id, matching the DataManager call.
        Subscription subscription = DataManager.getInstance().setBandBank(cardnum,name,bankId)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean bean) {
                        // Null replies are dropped without calling onBandBank or onFailer.
                        if(bean == null){
                            return;
                        }
                        mView.onBandBank(bean);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                });
        addSubscribe(subscription);
    }

}
