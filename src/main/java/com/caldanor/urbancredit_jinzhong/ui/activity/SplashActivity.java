package com.caldanor.urbancredit_jinzhong.ui.activity;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.SplashContract;
import com.caldanor.urbancredit_jinzhong.presenter.SplashPresenter;
import com.caldanor.urbancredit_jinzhong.utils.ActivityUtils;

/**
 * Launcher screen: asks the presenter where to go, then opens the main screen and closes itself.
 */
public class SplashActivity extends BaseRxDisposableActivity<SplashActivity, SplashPresenter> implements SplashContract.ISplash {

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initAction() {
        mPresenter.isAppFirstRun();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void goHome() {
        goActivity(null, MainActivity.class);
        ActivityUtils.finishActivity(this);
    }
}
