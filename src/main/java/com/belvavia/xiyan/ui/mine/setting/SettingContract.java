/*
 * Pairs the settings screen's presenter requests with the view callbacks that answer them. Each
 * Presenter call ends in its matching View callback on a non-null result, or in onFailer on error.
 */
package com.belvavia.xiyan.ui.mine.setting;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.SettingInfo;
import com.belvavia.xiyan.bean.UpdataPicInfo;
import com.belvavia.xiyan.bean.UploadPicInfo;

import java.util.ArrayList;

public class SettingContract {



    interface View extends IView{
        void onLoadMorePic(UploadPicInfo info);
        void onUpdataHead(UpdataPicInfo info);
        void onSettingInfo(SettingInfo settingInfo);
        void onRealNameHide(AllBean bean);
        void onNickname(AllBean bean);
        /**
         * The single error callback shared by all five requests.
         */
        void onFailer(Throwable error);
    }
    interface Presenter{
        void setUpdataPic(ArrayList<String> list);
        void setUpdataHead(String path);
        void getSettingInfo();
        void setRealNameHide(String isShow);
        void setNickName(String nickName);
    }
}
