/*
 * Revokes one authorization by id for UnAuthorizationActivity. The progress dialog is shown when
 * the request is subscribed and hidden on completion. The result is forwarded on success, and both
 * steps check that the view is attached. With no callBackFailed override, failures are left to
 * BaseObserver.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.UnAuthorizationActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class UnAuthorizationPresenter extends BasePresenter<UnAuthorizationActivity> {

    public void getUnAuthorization(String id) {

        HashMap<String,String> dataMap=new HashMap();
        // The caller's id is sent under the key "authId".
        dataMap.put("authId",id);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getUnAuthorization(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if(isViewAttached()){
                    getView().showProgressDialog();

                }
            }

        }, new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if(isViewAttached()){
                    getView().hideProgressDialog();

                }
            }

            @Override
            protected void callBackSuccess(BaseMagBean baseBean) {
                if(isViewAttached()){
                    getView().getUnAuthorizationSuccess(baseBean);

                }
            }
        });
    }
}
