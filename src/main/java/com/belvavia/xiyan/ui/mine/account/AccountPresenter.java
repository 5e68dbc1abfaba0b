/*
 * Wraps two DataManager requests, the totals and one page of records, and forwards each reply to
 * the inherited view. Each subscription is registered with addSubscribe. A null reply is dropped,
 * so the view hears nothing for it. Both error paths run the same steps: handleError, printing the
 * trace, then onFailer, so the view's onFailer gets no sign of which request failed.
 */
package com.belvavia.xiyan.ui.mine.account;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AccetAmountInfo;
import com.belvavia.xiyan.bean.AccetDescListInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class AccountPresenter extends BasePresenter<AccountContract.View> implements AccountContract.Presenter {

    public AccountPresenter(Activity activity, AccountContract.View view) {
        super(activity, view);
    }

    @Override
    public void getAccetAmount() {
        addSubscribe(DataManager.getInstance().getAccetAmount().subscribe(new Action1<AccetAmountInfo>() {
            @Override
            public void call(AccetAmountInfo info) {
                if (info!=null){
                    mView.onAccetAmount(info);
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
    public void getAccetdescList(String pageNo, String pageSize) {
        // Page number and size pass through unchanged as the decimal strings the activity builds,
        // such as "2" and "10".
        addSubscribe(DataManager.getInstance().getAccetdescList(pageNo,pageSize).subscribe(new Action1<AccetDescListInfo>() {
            @Override
            public void call(AccetDescListInfo info) {
                // A null page reply skips onAccetDescList, which is where the activity stops its
                // refresh and load more animations.
                if (info!=null){
                    mView.onAccetDescList(info);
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
