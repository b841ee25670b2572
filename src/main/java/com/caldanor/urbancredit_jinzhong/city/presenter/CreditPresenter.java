/*
 * Fetches the list of information types for CreditFragment with an empty parameter map. The result
 * is forwarded to onInformationTypeSuccess while the fragment is attached. The progress dialog is
 * hidden both at subscription and at completion. The failure callback is empty, so a failed
 * request produces no call on the fragment.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment.CreditFragment;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.InformationTypeBean;
import com.caldanor.urbancredit_jinzhong.city.contract.InformationTypeContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CreditPresenter extends BasePresenter<CreditFragment> implements InformationTypeContract.IConsultPresenter {

    @Override
    public void getInformationType() {
        HashMap<String,String> dataMap=new HashMap();
        // This subscribe-time consumer hides the progress dialog as soon as the request is
        // subscribed, rather than showing it.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getInformationType(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if(isViewAttached()){
                    getView().hideProgressDialog();
                }
            }
        }, new BaseObserver<InformationTypeBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if(isViewAttached()){
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(InformationTypeBean baseBean) {
                if(isViewAttached()){
                    getView().onInformationTypeSuccess(baseBean);
                }
            }

            // Overriding callBackFailed with an empty body means a failed request makes no call on
            // the fragment.
            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }


}
