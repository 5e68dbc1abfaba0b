/*
 * Sends the feedback requests through DataManager and routes each reply to the
 * SuggestContract.View it was built with. Each call hands its subscription to addSubscribe from
 * BasePresenter. A non-null reply goes to onSuggest or onSuggestInfo; an error is passed to
 * handleError, printed, and then handed to onFailer.
 */
package com.belvavia.xiyan.ui.mine.suggest;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.FeedBackInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class SuggestPresenter extends BasePresenter<SuggestContract.View> implements SuggestContract.Presenter {

    public Activity mActivity;
    public SuggestContract.View mView;
    /**
     * activity and baseView go both to BasePresenter and into the public fields; the callbacks
     * below use mView.
     */
    public SuggestPresenter(Activity activity, SuggestContract.View baseView) {
        super(activity, baseView);
        this.mActivity = activity;
        this.mView = baseView;
    }


    @Override
    public void setSuggest(String content, String mobile) {
        addSubscribe(DataManager.getInstance()
                .setFeedback(content,mobile)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean allBean) {
                        // A null reply is dropped, so the view gets neither onSuggest nor onFailer
                        // for it.
                        if(allBean !=null){
                            mView.onSuggest(allBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // handleError runs before onFailer, so any shared error handling is done
                        // by the time the activity hears of the failure.
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                })
        );
    }

    @Override
    public void getSuggest() {
        addSubscribe(DataManager.getInstance()
                .getFeedback()
                .subscribe(new Action1<FeedBackInfo>() {
                    @Override
                    public void call(FeedBackInfo suggestInfo) {
                        if(suggestInfo !=null){
                            mView.onSuggestInfo(suggestInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                })
        );
    }
}
