/*
 * Pairs the home page's request methods with the callbacks that deliver their results. In
 * HomePagePresenter, each Presenter call ends in the matching View callback on success, or in
 * onFailer on error.
 */
package com.belvavia.xiyan.ui.mine.home_page;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.CollectAddInfo;
import com.belvavia.xiyan.bean.IssueCardInfo;
import com.belvavia.xiyan.bean.IssuePriceInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;

public class HomePageContract {


  interface Presenter{
    void getBusinessCard(String user_id);
    /**
     * Paging values are passed as strings, not numbers.
     */
    void issuePriceInfo(String user_id,String type,String page_num,String page_size);

    void setUserComment(String id,String content);

    void setZanAdd(String id,String type);


    void setCollect(String id,String type);
  };
  interface View extends IView {
    void onBusinessCard(IssueCardInfo info);
    void onIssuePriceInfo(IssuePriceInfo info);

    void onUserComment(AllBean bean);

    void onZanAdd(ZanAddInfo bean);


    void onCollect(CollectAddInfo info);

    void onFailer(Throwable e);

  };

}
