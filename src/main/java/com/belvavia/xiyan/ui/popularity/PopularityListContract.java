/*
 * Declares what the popularity list view is told and the three requests its presenter can make,
 * with onFailer as the single error callback for all of them.
 */
package com.belvavia.xiyan.ui.popularity;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.CompanyInfo;
import com.belvavia.xiyan.bean.HasDirectoryInfo;
import com.belvavia.xiyan.bean.QuanjiInfo;

public class PopularityListContract {
    interface View extends IView {
        void onQuanjiData(QuanjiInfo info);

        void onCompanyInfo(CompanyInfo info);

        void onHasDirectory(HasDirectoryInfo info);

        void onFailer(Throwable throwable);
    }

    interface Presenter {
        void getQuanji();

        void getCompany(String type, String code, String lon, String lat,
                        String page, String limit);

        void getHasDirectory();
    }
}
