/*
 * Pairs the about screen's callbacks for a fetched AboutInfo or an error with the presenter's
 * single fetch request.
 */
package com.belvavia.xiyan.ui.mine.about;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AboutInfo;

public class AboutContract {
    interface View extends IView {
         void onSuccess(AboutInfo aboutInfo);
         void onFailer(Throwable e);
    }

    interface Presenter {
        void getAbout();
    }
}
