/*
 * Declares the fee-setting screen's contract: one choicePower request, whose result comes back
 * through onChicePower and whose error comes back through onFailer.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.ChoicePowerInfo;

public class SetUpFeeContract {
    interface View extends IView {
        void onFailer(Throwable e);
        void onChicePower(ChoicePowerInfo info);
    }
    interface Presenter {
        void choicePower(String id, String type, String price);
    }
}
