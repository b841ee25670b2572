/*
 * Launch screen that does no view work of its own. On start it queues a dictionary request and
 * hands the first-run decision to SplashPresenter. goHome and goGuide are the two exits from
 * SplashContract.ISplash. Each opens its target and finishes this activity, so Back cannot return
 * to the splash.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.SplashContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DictionaryBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DictionaryMapBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.presenter.SplashPresenter;
import com.caldanor.urbancredit_jinzhong.utils.ActivityUtils;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.SPUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Launcher screen: fetches the dictionary once, asks the presenter where to go, then opens the first-run guide or the
 * main screen and closes itself.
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
        // The dictionary (industries, company types, positions, service phone) the job-info and feedback screens read.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getDic(RequestParamsUtil.getDefaultRequestBean("{}")),
                new BaseObserver<BaseBean<HashMap<String, List<DictionaryBean>>>>(null) {
                    @Override
                    protected void callBackSuccess(BaseBean<HashMap<String, List<DictionaryBean>>> baseBean) {
                        // Only a successful reply is stored; otherwise nothing is written here.
                        if (baseBean.isSuccess()) {
                            // Wraps the map in DictionaryMapBean so it can be saved as a single
                            // object under "dictionary_key" and "sp_dictionary".
                            DictionaryMapBean dictionary = new DictionaryMapBean();
                            dictionary.map = baseBean.getData();
                            SPUtil.putObject("dictionary_key", "sp_dictionary", dictionary);
                        }
                    }

                    @Override
                    protected void callBackComplete() {
                    }
                });
        // Called right after the request is queued, not from its callback, so the guide or home
        // screen can open before the dictionary is stored.
        mPresenter.isAppFirstRun();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void goHome() {
        goActivity(null, MainActivity.class);
        // Finishing here keeps the splash out of the back stack; goGuide does the same.
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void goGuide() {
        goActivity(null, AppGuideActivity.class);
        ActivityUtils.finishActivity(this);
    }
}
