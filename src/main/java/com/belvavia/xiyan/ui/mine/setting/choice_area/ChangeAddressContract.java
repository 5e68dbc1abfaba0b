/*
 * Pairs the three location requests with the view callbacks that receive their replies. Each
 * request is answered by the matching on-callback, and errors go to onFailer.
 */
package com.belvavia.xiyan.ui.mine.setting.choice_area;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.ProvinceAndCityInfo;

public class ChangeAddressContract {

    /**
     * Each label argument is the code of the parent item, not its display name.
     */
    interface Presenter {
        /**
         * 获得所有的省
         */
        void getProvincesList();

        /**
         * 根据省获取市
         */
        void getProvinceToCity(String label);

        /**
         * 根据市获得街道
         */
        void getCityToArea(String label);
    }


    interface View extends IView {

        void onFailer(Throwable e);

        /**
         * All three replies use the same response type. Its code field decides whether data is
         * shown or a message is displayed.
         */
        void onProvincesList(ProvinceAndCityInfo info);

        void onProvinceToCity(ProvinceAndCityInfo info);

        void onCityToArea(ProvinceAndCityInfo info);
    }
}
