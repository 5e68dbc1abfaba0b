/*
 * Declares the card screen's contract: the presenter sends the card fields together with the
 * region code and coordinates, and the view gets either the AllBean reply or an error.
 */
package com.belvavia.xiyan.ui.popularity.callingcard;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;

public class CallingCardContract {
    interface View extends IView {
        void onFailer(Throwable throwable);

        void onUpDirectory(AllBean info);
    }

    interface Presenter {
        void setUpDirectory(String card_name, String card_mobile,
                            String card_business, String card_address,
                            String card_region_code, String card_lon, String card_lat);
    }
}
