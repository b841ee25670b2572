/*
 * Handles an activity's sign-up screen: loading the user's application for an activity, submitting
 * an application with extra form fields, and cancelling an enrollment. Each method shows the
 * progress dialog before the request, sends it through Api_Fraction, hides the dialog in
 * callBackComplete and forwards success to its own activity callback. All three failure paths call
 * onAppApplyFailed, so the activity cannot tell from the callback which request failed. No
 * callback checks isViewAttached, so the activity must stay attached until the response arrives.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.UpdataApplyActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UpdataApplyBean;
import com.caldanor.urbancredit_jinzhong.city.contract.ApplyContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class UpdataApplyPresenter extends BasePresenter<UpdataApplyActivity> implements ApplyContract.IConsultPresenter{
    @Override
    public void getAppApply(String appId) {

        getView().showProgressDialog();
        HashMap<String,String> mData=new HashMap();
        // appId is sent as a string under "activityId" here, while getAppApplyFor sends it as an
        // int.
        mData.put("activityId",appId);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getUserApply(mData), new BaseObserver<UpdataApplyBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(UpdataApplyBean mResultData) {
                getView().onAppApplySuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                getView().onAppApplyFailed(e);
            }
        });
    }


    public void getAppApplyFor(String appId, HashMap<String,Object> params) {
        getView().showProgressDialog();
        HashMap<String,Object> mData=new HashMap();
        // Integer.parseInt throws NumberFormatException for text such as "12a" or an empty string,
        // and that exception goes to the caller after the progress dialog has already been shown.
        int activityId= Integer.parseInt(appId);
        mData.put("activityId",activityId);

        // The caller's params are copied after activityId, so a params key "activityId" replaces
        // the parsed int; for example appId "7" with params {activityId: "9", name: "x"} sends
        // activityId "9" and name "x".
        for (Map.Entry<String, Object> entry : params.entrySet()) {  //通过entry取出每个K，V对
            mData.put(entry.getKey(),entry.getValue());
        }
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getApplyFor(mData), new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseMagBean mResultData) {
                getView().onAppApplyForSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // A failed submission is reported through onAppApplyFailed, the same callback used
                // by getAppApply.
                getView().onAppApplyFailed(e);
            }
        });

    }

    public void getCancelEnroll(String appId, String peopleId) {
        getView().showProgressDialog();
        HashMap<String,Object> mData=new HashMap();

        // activityId stays a string in this request, unlike the Integer that getAppApplyFor sends.
        mData.put("activityId",appId);
        mData.put("peopleId",peopleId);

        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getCancelEnroll(mData), new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseMagBean mResultData) {
                getView().onCancelEnrollSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // Cancellation failures also go to onAppApplyFailed, not to a cancel-specific
                // callback.
                getView().onAppApplyFailed(e);
            }
        });

    }
}
