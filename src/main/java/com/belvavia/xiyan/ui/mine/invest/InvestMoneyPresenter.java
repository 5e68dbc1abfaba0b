/*
 * Sends InvestMoneyActivity's recharge requests through DataManager and passes each reply back to
 * the view. Both methods subscribe with a success action that forwards only non-null replies, and
 * an error action that calls handleError, prints the trace and calls onFailer. addSubscribe keeps
 * each subscription in the base presenter.
 */
package com.belvavia.xiyan.ui.mine.invest;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.MakePayOrderInfo;
import com.belvavia.xiyan.bean.RechargeInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class InvestMoneyPresenter extends BasePresenter<InvestMoneyContract.View>
    implements InvestMoneyContract.Presenter {

  public InvestMoneyPresenter(Activity context, InvestMoneyContract.View view) {
    super(context, view);
  }

  @Override
  public void setRecharge(String price) {
    addSubscribe(DataManager.getInstance()
        .setRecharge(price)
        .subscribe(new Action1<RechargeInfo>() {
          @Override
          public void call(RechargeInfo info) {
            // The reply's code is not checked here; onRecharge in the view branches on it.
            if (info != null) {
              mView.onRecharge(info);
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
  public void getOrderMakePay(String order_num, String payment) {
    // payment is the activity's payMent value, "1" or "2", passed through unchanged.
    addSubscribe(DataManager.getInstance()
        .getOrderMakePay(order_num,payment)
        .subscribe(new Action1<MakePayOrderInfo>() {
          @Override
          public void call(MakePayOrderInfo info) {
            if (info != null) {
              mView.onOrderMakePay(info);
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
