package com.belvavia.xiyan.base;

import android.app.Activity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every presenter: holds the view and the requests in flight, which detachView cancels.
 */
public class BasePresenter<V> implements IPresenter<V> {
    protected V mView;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BasePresenter(Activity activity, V view) {
        this.mView = view;
    }

    protected void addSubscribe(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    protected void handleError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void detachView() {
        mCompositeSubscription.clear();
    }
}
