/*
 * Sends the screen's four network requests through DataManager and hands each result to the
 * matching View callback. Every method follows the same steps: subscribe to the observable,
 * forward a non-null result, and on error print it and pass it to onFailer. Each subscription is
 * registered with addSubscribe from BasePresenter. No method keeps state of its own; the only
 * shared reference is mView, supplied by BasePresenter.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.ChoicePowerInfo;
import com.belvavia.xiyan.bean.IssueCardInfo;
import com.belvavia.xiyan.bean.IssuePriceInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class MineFinePresenter extends BasePresenter<MineFineContract.View> implements MineFineContract.Presenter {

    /**
     * Passes the activity and its view callback up to BasePresenter, which supplies the mView that
     * every callback below uses.
     */
    public MineFinePresenter(Activity activity, MineFineContract.View mView) {
        super(activity, mView);
    }

    @Override
    public void getIssueCard(String id) {
        // Wrapping the subscription in addSubscribe hands it to BasePresenter rather than
        // discarding the returned Subscription.
        addSubscribe(
                DataManager.getInstance().getIssueCard(id)
                        .subscribe(new Action1<IssueCardInfo>() {
                            @Override
                            public void call(IssueCardInfo info) {
                                // A null emission is dropped silently: neither onIssueCard nor
                                // onFailer runs, so the view gets no callback for that request.
                                if (info!=null){
                                    mView.onIssueCard(info);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors are both printed and passed on, so the view decides how a
                                // failed request is shown.
                                throwable.printStackTrace();
                                mView.onFailer(throwable);
                            }
                        })
        );
    }

    @Override
    public void issuePriceInfo(String user_id, String type, String page_num, String page_size) {
        // The paging arguments are sent as strings exactly as the caller formats them; nothing
        // here parses or checks them.
        addSubscribe(
                DataManager.getInstance().issuePriceInfo(user_id, type, page_num, page_size)
                        .subscribe(new Action1<IssuePriceInfo>() {
                            @Override
                            public void call(IssuePriceInfo info) {
                                if (info!=null){
                                    mView.onIssuePriceInfo(info);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                mView.onFailer(throwable);
                            }
                        })
        );
    }

    @Override
    public void setMydel(String id, String type) {
        // setMydel reports through onMyDelInfo with a generic AllBean, so the view has to read the
        // outcome from that bean.
        addSubscribe(
                DataManager.getInstance().setMydel(id, type)
                        .subscribe(new Action1<AllBean>() {
                            @Override
                            public void call(AllBean info) {
                                if (info!=null){
                                    mView.onMyDelInfo(info);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                mView.onFailer(throwable);
                            }
                        })
        );
    }

    @Override
    public void choicePower(String id, String type, String price) {
        // This is the same request as SetUpFeePresenter.choicePower, but the result arrives at
        // this screen's onChicePower.
        addSubscribe(
                DataManager.getInstance().choicePower(id, type, price)
                        .subscribe(new Action1<ChoicePowerInfo>() {
                            @Override
                            public void call(ChoicePowerInfo info) {
                                if (info!=null){
                                    mView.onChicePower(info);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                mView.onFailer(throwable);
                            }
                        })
        );
    }

}
