/*
 * Fetches web content info for AppWebViewActivity, either an app's info by code or the user
 * protocol info. Both requests put a one-key map into JSON, wrap it with RequestParamsUtil's
 * default request envelope, and subscribe through Api_Fraction.addNetWork with a BaseObserver.
 * Both deliver the AppWebInfoBean to the same view callback, onAppWebInfoSuccess. A result reaches
 * the view only if the view is still attached and the BaseBean reports success. Business failures
 * and network errors leave the view unnotified.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.AppWebViewContract;
import com.caldanor.urbancredit_jinzhong.model.bean.AppWebInfoBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppWebViewActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import java.util.HashMap;

/**
*
 * App 加载 webview
*/
public class AppWebViewPresenter extends BasePresenter<AppWebViewActivity> implements AppWebViewContract.IAppWebViewPresenter {

    /**
     * 获取 app 简介
     */
    @Override
    public void getAppInfo(String code) {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("code", code);
        // fastjson turns the single entry into the data string; for code "abc" this gives
        // {"code":"abc"}.
        String data = JSON.toJSONString(mData);
        HashMap<String, String> mRequestData = RequestParamsUtil.getDefaultRequestBean(data);
        Api_Fraction.addNetWork(Api_Fraction.getInstance()
                        .buildService(ApiService.class)
                        .getAppInfo(mRequestData),
                new BaseObserver<BaseBean<AppWebInfoBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<AppWebInfoBean> mResultData) {
                        // A response can arrive after the view has detached, so the attach check
                        // guards getView(). A response whose isSuccess is false is dropped
                        // silently.
                        if (isViewAttached() && mResultData.isSuccess()) {
                            getView().onAppWebInfoSuccess(mResultData.getData());
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // Only calls the empty base hook. BaseObserver.onError has already logged
                        // the error message.
                        super.callBackFailed(e);

                    }
                });
    }

    /**
     * 获取 用户协议 url
     */
    @Override
    public void getUserProtocolUrl() {
        HashMap<String, String> mData = new HashMap<>();
        // The request time from TimeUtils is the only data sent. No code is involved for the
        // protocol lookup.
        mData.put("time", TimeUtils.getRequestTime());
        String data = JSON.toJSONString(mData);
        HashMap<String, String> mRequestData = RequestParamsUtil.getDefaultRequestBean(data);
        Api_Fraction.addNetWork(Api_Fraction.getInstance()
                        .buildService(ApiService.class)
                        .getUserProtocolInfo(mRequestData),
                new BaseObserver<BaseBean<AppWebInfoBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<AppWebInfoBean> mResultData) {
                        // Same view callback as getAppInfo, so the view cannot tell which of the
                        // two requests answered.
                        if (isViewAttached() && mResultData.isSuccess()) {
                            getView().onAppWebInfoSuccess(mResultData.getData());
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        super.callBackFailed(e);

                    }
                });
    }
}
