/*
 * Pairs the search screen's callbacks with the presenter's requests. The requests take type, code,
 * location and paging as strings, and each answer comes back through the matching View method.
 */
package com.belvavia.xiyan.ui.search;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.CompanyInfo;
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.db.HistorySearch;
import com.belvavia.xiyan.db.HistorySearchDao;

import java.util.List;

public class HistorySearchContract {
    /**
     * getSearchData answers getAllSearch, onSearchCompany answers getCompanyAllSearch,
     * onSqlSearchData answers getSqlSearch, and onFailer reports a network error from either
     * search.
     */
    interface View extends IView {
        void getSearchData(FindFineInfo data);

        void onFailer(Throwable e);

        void onSearchCompany(CompanyInfo data);

        void onSqlSearchData(List<HistorySearch> data);
    }

    interface Presenter {
        void getAllSearch(String type, String code, String longitude, String latitude, String keywords,
                          String page_no, String page_size);

        void getCompanyAllSearch(String type, String code, String longitude, String latitude, String keywords,
                                 String page_no, String page_size);

        void getSqlSearch(HistorySearchDao instance);
    }
}
