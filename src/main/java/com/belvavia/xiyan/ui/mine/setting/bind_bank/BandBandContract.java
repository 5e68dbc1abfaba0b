/*
 * Declares the interfaces between the bank-card binding screen and its presenter: fetch a bank
 * list by type, bind a card, and receive results or failures.
 */
package com.belvavia.xiyan.ui.mine.setting.bind_bank;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.BankListInfo;

public class BandBandContract {
    interface Presenter {
        void getBankList(String type);
        void setBandBank(String cardnum,String name,String bankId);



    }

    interface View extends IView {
        void onBankList(BankListInfo info);
        void onBandBank(AllBean bean);
        void onFailer(Throwable e);

    }
}
