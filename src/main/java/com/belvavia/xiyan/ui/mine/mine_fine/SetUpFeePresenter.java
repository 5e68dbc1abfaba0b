/*
 * Issues the single choicePower request for the fee-setting screen and routes its outcome back to
 * the view. A non-null response goes to onChicePower. An error is printed and passed to onFailer,
 * and the subscription is registered through addSubscribe.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.ChoicePowerInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class SetUpFeePresenter extends BasePresenter<SetUpFeeContract.View> implements SetUpFeeContract.Presenter {

    public SetUpFeePresenter(Activity activity, SetUpFeeContract.View mView) {
        super(activity, mView);
    }

    @Override
    public void choicePower(String id, String type, String price) {
        addSubscribe(
                DataManager.getInstance().choicePower(id, type, price)
                        .subscribe(new Action1<ChoicePowerInfo>() {
                            @Override
                            public void call(ChoicePowerInfo info) {
                                // A null response produces no callback at all, so the screen stays
                                // open with no feedback.
                                if (info!=null){
                                    mView.onChicePower(info);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Printing happens before forwarding, so the trace is logged
                                // whatever the view does with the error.
                                throwable.printStackTrace();
                                mView.onFailer(throwable);
                            }
                        })
        );
    }
}
