/*
 * Covers the profile screen: user data loaded by id, an image File uploaded under a type, and the
 * head portrait set from a URL. Each request has its own callback, and only the user-data load
 * reports a failure.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.ImageUploadBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;

import java.io.File;

public interface MySelftContract {

    interface IMySelft extends BaseContract.IBase {
        void getUserDataSuccess(UserDataBean baseBean);

        void getUserDataFailed(Throwable throwable);

        void geImageUploadSuccess(ImageUploadBean baseBean);

        void getUploadHeadSuccess(ImageUploadBean baseBean);
    }

    interface IMySelfPresenter extends BaseContract.IBasePresenter {
        void getUserData(String id);

        void getImageUpload(String type, File image);

        void getUploadHead(String headPortraitUrl);
    }
}
