/*
 * Submits a real name and ID number for identity verification. A progress dialog shows while the
 * request runs, and the resulting BaseBean goes back to the view. The data map is serialised with
 * Gson, wrapped by RequestParamsUtil and sent through Api_Fraction.addNetWork. The Consumer opens
 * the dialog, and callBackComplete closes it. BaseObserver calls callBackComplete on both
 * completion and error, so the dialog is hidden whichever way the request ends. Errors produce no
 * view callback of their own.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.IdentifyBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.AuthIdentificationActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AuthIdentificationPresenter extends BasePresenter<AuthIdentificationActivity> {

    /**
     * The name and ID card are sent under the keys name and identity. callBackSuccess does not
     * check isSuccess, so identifySuccess receives business failures as well, and the view must
     * inspect the bean itself.
     */
    public void identify(final String realName, final String idCard) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("name", realName);
        dataMap.put("identity", idCard);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).identify(defaultRequestBean),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseBean<IdentifyBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        // Reached on both normal completion and error, so the dialog opened by the
                        // Consumer is always closed once the request ends.
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<IdentifyBean> baseBean) {
                        if (isViewAttached()) {
                            getView().identifySuccess(baseBean);
                        }
                    }
                });
    }
}
