/*
 * Presenter for AppGuideActivity that takes on the AppGuideContract presenter role but defines no
 * methods of its own. Its behaviour is entirely BasePresenter's.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.AppGuideContract;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppGuideActivity;

/**
 * 功能模块使用指南
 *
*/
public class AppGuidePresenter extends BasePresenter<AppGuideActivity> implements AppGuideContract.IAppGuidePresenter {


    public AppGuidePresenter() {
    }
}
