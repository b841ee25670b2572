/*
 * Base interfaces that the other contracts extend. Presenters authorize an app by id. Views
 * collect Disposables, show and hide a progress dialog, log out to a given Activity class, and
 * show auth-app and real-name dialogs.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.AppWebInfoBean;

import io.reactivex.disposables.Disposable;

public interface BaseContract {

    interface IBasePresenter {

        void authApp(String appId);

    }


    interface IBase{

        void addDisposable(Disposable disposable);

        void showProgressDialog();

        void hideProgressDialog();

        void loginOutAndGoActivity(Class<?> mCls);

        void onAuthAppSuccess(AppWebInfoBean infoBean);

        void showAuthAppDialog(String studyName, int typeCancel);

        void showRealNameDialog();
    }
}
