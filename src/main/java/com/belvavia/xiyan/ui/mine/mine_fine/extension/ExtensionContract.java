/*
 * Pairs the extension screen's View callbacks with two Presenter requests: getQuanji fetches the
 * tag list, and setReleaseUi submits an id with the comma-joined tag ids.
 */
package com.belvavia.xiyan.ui.mine.mine_fine.extension;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.QuanjiInfo;

public class ExtensionContract {
    interface View extends IView {
        void onFailer(Throwable throwable);
        void onQuanji(QuanjiInfo extensionInfo);
        void onReleaseTui(AllBean allBean);
    }
    interface Presenter {
        void getQuanji();
        void setReleaseUi(String id,String type_id);
    }
}
