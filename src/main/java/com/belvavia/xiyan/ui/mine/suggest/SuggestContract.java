package com.belvavia.xiyan.ui.mine.suggest;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.FeedBackInfo;

/**
 * Callbacks the feedback screen receives and the two requests it can make.
 */
public class SuggestContract {
    interface View extends IView{
        void onFailer(Throwable err);
        void onSuggestInfo(FeedBackInfo suggestInfo);
        void onSuggest(AllBean allBean);
    }

    interface Presenter{
        /**
         * The activity passes the advice text first and the mobile field second.
         */
        void setSuggest(String content, String mobile);
        void getSuggest();

    }
}
