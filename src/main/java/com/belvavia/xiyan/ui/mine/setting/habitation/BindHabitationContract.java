/*
 * Declares the contract between the address-binding screen and its presenter: the presenter takes
 * the address parts to submit, and the view gets either the server reply or the error.
 */
package com.belvavia.xiyan.ui.mine.setting.habitation;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.BandAddressInfo;

public class BindHabitationContract {
    interface Presenter{
        void bindHabitationAddress(String provinceId, String cityId, String areaId, String province, String city, String area, String address);
    }

    interface View extends IView {
        void onFailer(Throwable e);

        void onBindHabitationAddress(BandAddressInfo bandAddressInfo);
    }
}
