/*
 * Holds one view reference between attachView and detachView. authApp posts a request through
 * Api_Fraction and, on a successful reply, notifies the view if it implements BaseContract.IBase.
 * It then posts EventAuthAppSuccess on the bus. The view is looked up again when the reply
 * arrives, because the request can finish after detachView has cleared mView.
 */
package com.caldanor.urbancredit_jinzhong.base;

import com.alibaba.fastjson.JSON;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;
import com.caldanor.urbancredit_jinzhong.model.bean.AppWebInfoBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.model.rxbus.BusManager;
import com.caldanor.urbancredit_jinzhong.model.rxbus.event.EventAuthAppSuccess;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import java.util.HashMap;

/**
 * Presenter 基类: 持有 View (由 BaseRxDisposableActivity/Fragment 在创建后 attach, 销毁时 detach).
 * detach 之后 getView() 返回 null.
 */
public class BasePresenter<V> implements BaseContract.IBasePresenter {

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * Returns null when no view is attached or the attached view does not implement IBase, so
     * every caller must check the result.
     */
    private BaseContract.IBase getBaseView() {
        return mView instanceof BaseContract.IBase ? (BaseContract.IBase) mView : null;
    }

    /**
     * 授权应用 appId 使用用户信息: service/upServiceAuthorization (参数 code = appId).
     * 成功后通知 View 的 onAuthAppSuccess 并发出 EventAuthAppSuccess(appId).
     */
    @Override
    public void authApp(final String appId) {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("code", appId);
        // The parameters are serialized to a JSON string such as {"code":"42"} before
        // RequestParamsUtil wraps them into the map the service sends.
        HashMap<String, String> mRequestData = RequestParamsUtil.getDefaultRequestBean(JSON.toJSONString(mData));
        Api_Fraction.addNetWork(Api_Fraction.getInstance()
                        .buildService(ApiService.class)
                        .authAppInfo(mRequestData),
                new BaseObserver<BaseBean<AppWebInfoBean>>(getBaseView()) {
                    @Override
                    protected void callBackComplete() {
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<AppWebInfoBean> mResultData) {
                        if (mResultData != null && mResultData.isSuccess()) {
                            // The bus event is posted even when the view has been detached in the
                            // meantime, so other subscribers still learn of the authorization.
                            if (getBaseView() != null) {
                                getBaseView().onAuthAppSuccess(mResultData.getData());
                            }
                            BusManager.getBus().post(new EventAuthAppSuccess(appId));
                        }
                    }
                });
    }
}
