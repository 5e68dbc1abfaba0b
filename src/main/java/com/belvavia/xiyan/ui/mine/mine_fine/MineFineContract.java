/*
 * Declares the MVP contract for this screen. On the Presenter side every request takes its
 * parameters as strings. On the View side each request has its own result callback, and onFailer
 * receives the error from any of them.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.ChoicePowerInfo;
import com.belvavia.xiyan.bean.IssueCardInfo;
import com.belvavia.xiyan.bean.IssuePriceInfo;

public class MineFineContract {
    interface View extends IView {
        void onFailer(Throwable e);

        void onIssueCard(IssueCardInfo info);

        void onIssuePriceInfo(IssuePriceInfo info);

        void onMyDelInfo(AllBean info);

        void onChicePower(ChoicePowerInfo info);


    }

    interface Presenter {
        void getIssueCard(String id);

        void issuePriceInfo(String user_id, String type, String page_num, String page_size);

        void setMydel(String id, String type);

        void choicePower(String id, String type, String price);

    }
}
