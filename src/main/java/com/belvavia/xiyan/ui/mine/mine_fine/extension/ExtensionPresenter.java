/*
 * Runs the extension screen's two network requests through the shared DataManager and passes each
 * reply to the view. Every subscription is handed to addSubscribe from the base class. The success
 * handlers skip null results, so in that case the view gets no callback at all. Errors go to
 * handleError, are printed, and are then forwarded to onFailer.
 */
package com.belvavia.xiyan.ui.mine.mine_fine.extension;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.QuanjiInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class ExtensionPresenter extends BasePresenter<ExtensionContract.View> implements ExtensionContract.Presenter {

    public ExtensionPresenter(Activity activity, ExtensionContract.View view) {
        super(activity, view);
    }

    @Override
    public void getQuanji() {
        addSubscribe(DataManager
                .getInstance()
                .getQuanji()
                .subscribe(new Action1<QuanjiInfo>() {
                    @Override
                    public void call(QuanjiInfo quanjiInfo) {
                        if (quanjiInfo != null) {
                            mView.onQuanji(quanjiInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    @Override
    public void setReleaseUi(String id, String type_id) {
        addSubscribe(DataManager
                .getInstance()
                .releaseTUi(id, type_id)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean allBean) {
                        if (allBean != null) {
                            mView.onReleaseTui(allBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }
}
