/*
 * Declares the two-step recharge exchange. setRecharge answers through onRecharge, getOrderMakePay
 * through onOrderMakePay, and errors from either through onFailer.
 */
package com.belvavia.xiyan.ui.mine.invest;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.MakePayOrderInfo;
import com.belvavia.xiyan.bean.RechargeInfo;

public class InvestMoneyContract {


  interface Presenter{
    void setRecharge(String price);
    void getOrderMakePay(String order_num,String payment);

  };
  interface View extends IView {
    void onRecharge(RechargeInfo info);
    void onOrderMakePay(MakePayOrderInfo info);
    void onFailer(Throwable e);
  };

}
