/*
 * Issues the cash-out screen's three network requests through DataManager and relays each reply to
 * the view. Each method subscribes to an observable, registers the subscription with addSubscribe
 * from the base class, forwards non-null results to the matching view callback and sends every
 * error to onFailer. Only bank info errors also pass through handleError.
 */
package com.belvavia.xiyan.ui.mine.cash_out;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.GetBankInfo;
import com.belvavia.xiyan.bean.SmsCodeInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class CashOutMoneyPresenter extends BasePresenter<CashOutMoneyContract.View> implements CashOutMoneyContract.Presenter {

    private Activity mActivity;
    /**
     * Receives every reply and error; the same object is also handed to the base class
     * constructor.
     */
    private CashOutMoneyContract.View mView;

    public CashOutMoneyPresenter(Activity activity, CashOutMoneyContract.View view) {
        super(activity, view);
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void getBankInfo() {
        addSubscribe(
                DataManager.getInstance().getBankCashoutInfo().subscribe(
                        new Action1<GetBankInfo>() {
                            @Override
                            public void call(GetBankInfo entity) {
                                // Null results are dropped, so onBankInfo only ever sees a reply
                                // object and an empty response leaves the screen unchanged.
                                if (entity != null) {
                                    mView.onBankInfo(entity);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                // Base class error handling runs before the view callback; the
                                // other two requests skip this step.
                                handleError(e);
                                e.printStackTrace();
                                mView.onFailer(e);
                            }
                        }));
    }


    @Override
    public void getCode(String mobile, String type) {
        // mobile and type go to the request unchanged; the view's onSmsCode starts or resets the
        // countdown from the reply.
        addSubscribe(
                DataManager.getInstance().getMobileCode(mobile, type).subscribe(
                        new Action1<SmsCodeInfo>() {
                            @Override
                            public void call(SmsCodeInfo smsCodeInfo) {
                                if (smsCodeInfo != null) {
                                    mView.onSmsCode(smsCodeInfo);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                e.printStackTrace();
                                mView.onFailer(e);
                            }
                        }));
    }

    @Override
    public void setAuthCash(String tMoney, String tCode) {
        // Amount and code are sent as the trimmed strings typed by the user; no number parsing
        // happens here.
        addSubscribe(
                DataManager.getInstance().setTixian(tMoney, tCode).subscribe(
                        new Action1<AllBean>() {
                            @Override
                            public void call(AllBean entity) {
                                if (entity != null) {
                                    mView.onAuthCash(entity);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                e.printStackTrace();
                                mView.onFailer(e);
                            }
                        }));
    }
}
