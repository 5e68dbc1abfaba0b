/*
 * Declares the view callbacks and the one presenter request used to load the quanji list.
 */
package com.belvavia.xiyan.ui.life;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.QuanjiInfo;

public class LifeContract {

    interface View extends IView {
        void onQuanjiData(QuanjiInfo quanjiInfo);
        void onFailer(Throwable e);
    }

    interface Presenter {
        void getQuanji();
    }
}
