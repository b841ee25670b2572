/*
 * Lets the main screen ask for a version check and receive the resulting AppVersionInfo.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.AppVersionInfo;

public interface MainContract {

    interface IMain extends BaseContract.IBase {
        void onAppVersionSuccess(AppVersionInfo mAppVersionInfo);
    }

    interface IMainPresenter extends BaseContract.IBasePresenter {
        void checkAppVersion();
    }
}
