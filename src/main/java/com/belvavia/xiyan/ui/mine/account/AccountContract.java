/*
 * Declares the wallet screen's callbacks for the totals reply, a page of records and any error. It
 * also declares the presenter's two requests, which take the page number and size as strings.
 */
package com.belvavia.xiyan.ui.mine.account;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AccetAmountInfo;
import com.belvavia.xiyan.bean.AccetDescListInfo;

public class AccountContract {
    interface View extends IView {
         void  onAccetAmount(AccetAmountInfo info);
         void   onAccetDescList(AccetDescListInfo info);
         void onFailer(Throwable e);
    }

    interface Presenter {
         void getAccetAmount();
         void getAccetdescList(String pageNo,String pageSize);

    }
}
