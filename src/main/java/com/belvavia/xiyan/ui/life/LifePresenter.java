/*
 * Loads a single QuanjiInfo result from DataManager for the life screen. A non-null result goes to
 * onQuanjiData, and any error is printed and passed to onFailer. A null result produces no
 * callback at all.
 */
package com.belvavia.xiyan.ui.life;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.QuanjiInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class LifePresenter extends BasePresenter<LifeContract.View>
        implements LifeContract.Presenter {

    public LifePresenter(Activity activity, LifeContract.View view) {
        super(activity, view);
    }

    @Override
    public void getQuanji() {
        addSubscribe(DataManager.getInstance().getQuanji()
                .subscribe(new Action1<QuanjiInfo>() {
                    @Override
                    public void call(QuanjiInfo data) {
                        if (data != null) {
                           mView.onQuanjiData(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Printing comes before the view callback, so the error is logged even if
                        // onFailer fails.
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));

    }

}
