package com.belvavia.xiyan.ui.mine;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.MineCenterInfo;
import com.belvavia.xiyan.bean.MsgStatusInfo;
import com.belvavia.xiyan.bean.UpdateVersionInfo;

public class MineContract {

    interface View extends IView {

        void onFailer(Throwable throwable);

        void onMineCenterInfo(MineCenterInfo mineCenterInfo);

        void onUpdateVersion(UpdateVersionInfo updateVersionInfo);

        void onGetMsgStatus(MsgStatusInfo info);
    }

    interface Presenter {

        void getMineCenterInfo();

        void getUpdateVersion(String platform, String version_code);
        void getMsgStatus();

    }
}
