/*
 * Drives the phone-binding screen in two steps: request a verification code for a number, then
 * submit the number, the code and a request id. Both calls go through Api_Fraction with a
 * BaseObserver carrying BaseMagBean. getAuthCode shows the progress dialog at subscription and
 * checks that the view is attached before each activity callback. bindPhone shows the dialog
 * before the request and calls the activity in every callback without that check. A failed code
 * request shows a network-error alert, while a failed bind is forwarded to the activity.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.PinlessPhoneActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.contract.PinlessPhoneContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PinlessPhonePresenter extends BasePresenter<PinlessPhoneActivity> implements PinlessPhoneContract.IConsultPresenter{
    public void getAuthCode(String phone) {
        HashMap<String,String> dataMap=new HashMap();
        // The number is sent under the key "telephone", the same key that bindPhone uses.
        dataMap.put("telephone",phone);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAuthCode(dataMap), new Consumer<Disposable>() {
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
                    getView().getAuthCodeSuccess(baseBean);
                }
            }

            // The activity has no failure callback for the code request, so it is shown here.
            @Override
            protected void callBackFailed(Throwable e) {
                // The alert is raised without an isViewAttached check, because it goes through
                // AlertUtils and not through the view.
                AlertUtils.showNetworkError();
            }
        });
    }

    @Override
    public void bindPhone(String telephone, String v_code,String requestId) {
        // The dialog is shown before the request without an attach check, so bindPhone expects the
        // activity to be attached when it is called.
        getView().showProgressDialog();
        HashMap<String,String> mData=new HashMap();
        mData.put("telephone",telephone);
        mData.put("v_code",v_code);
        mData.put("requestId",requestId);
        // Unlike getAuthCode, these callbacks call getView() directly with no isViewAttached
        // check, and there is no subscribe-time consumer.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getBindingPhone(mData), new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseMagBean baseMagBean) {
                getView().onBindPhoneSuccess(baseMagBean);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // Failures reach the activity through onBindPhoneFailed with the original throwable.
                getView().onBindPhoneFailed(e);
            }
        });

    }
}
