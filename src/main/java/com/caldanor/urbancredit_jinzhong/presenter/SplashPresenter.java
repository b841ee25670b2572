/*
 * Decides where the app goes after the splash screen by reading the app_user_guide_show flag from
 * AppConfig. True sends the view to the guide, and false sends it home.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.SplashContract;
import com.caldanor.urbancredit_jinzhong.ui.activity.SplashActivity;
import com.caldanor.urbancredit_jinzhong.utils.AppConfig;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;

/**
 * @description: 启动页
 */
public class SplashPresenter extends BasePresenter<SplashActivity> implements SplashContract.ISplashPresenter {
    @Override
    public void isAppFirstRun() {
        // The guide shows until its last page records that it was seen.
        if (AppConfig.getInstance(KernelApplication.getAppContext()).getBoolean("app_user_guide_show")) {
            // Unlike the network presenters, these calls reach getView() without an
            // isViewAttached() check, so the view must be attached when isAppFirstRun runs.
            getView().goGuide();
        } else {
            HLogUtil.e("==========isAppFirstRun===goHome==");
            getView().goHome();
        }
    }
}
