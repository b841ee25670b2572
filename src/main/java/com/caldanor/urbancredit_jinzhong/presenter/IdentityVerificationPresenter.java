/*
 * Runs two phone checks against the Api_Fraction service: getAuthCode asks for a code for a phone
 * number, and verifyIdentify submits the phone together with a code. Both methods JSON-encode
 * their fields with Gson and wrap that string with RequestParamsUtil.getDefaultRequestBean. Each
 * then passes a subscribe-time Consumer that shows the progress dialog and an observer that hides
 * it on completion. Neither observer overrides callBackFailed, so failures get only BaseObserver's
 * default handling and no view callback.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.IdentityVerificationActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class IdentityVerificationPresenter extends BasePresenter<IdentityVerificationActivity> {
    public void getAuthCode(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        // The fields are sent as a single JSON string inside the default request bean, not as
        // separate map entries; for example, phone "123" becomes {"phone":"123"} before wrapping.
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> requestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        // The Consumer runs when the request is subscribed, which opens the dialog that
        // callBackComplete later closes.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAuthCode(requestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached())
                    getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseMagBean baseBean) {
                // The reply is parsed as BaseMagBean, unlike verifyIdentify which uses BaseBean,
                // and is handed to the view unchecked; the view decides what counts as success.
                if (isViewAttached())
                    getView().getAuthCodeSuccess(baseBean);
            }
        });
    }

    public void verifyIdentify(String authCode, String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        // The code goes under the key "v_code" next to the phone, both inside the same JSON
        // payload.
        dataMap.put("v_code", authCode);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> requestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).verifyIdentify(requestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached())
                    getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseBean baseBean) {
                if (isViewAttached())
                    getView().verifySuccess(baseBean);
            }
        });
    }
}
