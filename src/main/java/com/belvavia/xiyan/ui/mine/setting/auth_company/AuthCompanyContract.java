/*
 * Declares the interfaces between the company-verification screen and its presenter: one side
 * submits verification fields and uploads pictures, the other receives each result or failure.
 */
package com.belvavia.xiyan.ui.mine.setting.auth_company;

import com.belvavia.xiyan.base.IView;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.UploadPicInfo;

import java.util.ArrayList;

public class AuthCompanyContract {
    interface Presenter {
        void sendCompanyAff(String company, String realname, String idcard, String license, String idimg);

        /**
         * The type string picks which View callback receives the upload result.
         */
        void setUpdataPic(ArrayList<String> picList, String type);

    }

    interface View extends IView {
        void onSendCompanyAff(AllBean bean);
        void onUpdataLicensePic(UploadPicInfo info);
        void onUpdataIdImgPic(UploadPicInfo info);
        void onFailer(Throwable e);
    }
}
