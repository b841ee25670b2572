/*
 * Asks the server about the app version. It sends the installed version code along with fixed
 * filter and type values and passes the reply to MainActivity. Completion and failure are both
 * ignored.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.MainContract;
import com.caldanor.urbancredit_jinzhong.model.bean.AppVersionInfo;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.utils.AppUtil;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainActivity> implements MainContract.IMainPresenter {

    @Override
    public void checkAppVersion() {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("filter", "1");
        // The context is read from the view with no attachment check, so the method must be called
        // while the activity is attached; the empty-string concatenation turns the version code
        // into a string.
        mData.put("code", AppUtil.getVersionCode(getView().mContext) + "");
        mData.put("type", "0");
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(
                ApiService.class).checkVersion(mData), new BaseObserver<AppVersionInfo>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(AppVersionInfo mResultData) {
                // There is no isViewAttached check here, unlike other presenters, so a reply
                // arriving after the activity detaches still calls into the view.
                getView().onAppVersionSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
            }
        });

    }
}
