/*
 * Sends one authorization request for an app and routes its outcome back to AppAuthActivity. The
 * dialog is shown before the call and hidden on completion. The parsed AppIsAuthBean or the error
 * goes to the view's matching success or failure callback.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.AppAuthActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.AppIsAuthBean;
import com.caldanor.urbancredit_jinzhong.city.contract.AppAuthContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class AppAuthPresenter extends BasePresenter<AppAuthActivity> implements AppAuthContract.IConsultPresenter{

    @Override
    public void getAppAuth(String appId,String isAuth) {
        getView().showProgressDialog();
        HashMap<String, String> mData=new HashMap<String, String>();
        // Concatenating with an empty string turns a null argument into the text "null", so the
        // map never holds a null value.
        mData.put("appId",appId+"");
        mData.put("isAuth",isAuth+"");
        // addNetWork receives the service call and the observer; the view methods below run when
        // that observer reports back.
        Api_Fraction.addNetWork(Api_Fraction
                        .getInstance().buildService(ApiService.class)
                        .getAppAuth(mData),
                new BaseObserver<AppIsAuthBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(AppIsAuthBean mResultData) {
                        getView().onAppAuthSuccess(mResultData);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        getView().onAppAuthFailed(e);
                    }
                });
    }
}
