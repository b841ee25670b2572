/*
 * Issues two requests in an activity's application flow for ApplyActivity: getAppApply loads data
 * by activity id, and getAppApplyFor submits caller-supplied fields. Both show the progress dialog
 * first and hide it on completion. Both report failure through the same onAppApplyFailed callback,
 * so the view cannot tell from that callback alone which request failed.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.ApplyActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.ApplyBean;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.contract.ApplyContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class ApplyPresenter extends BasePresenter<ApplyActivity> implements ApplyContract.IConsultPresenter{

    @Override
    public void getAppApply(String appId) {
        getView().showProgressDialog();
        HashMap<String, String> mData=new HashMap<String, String>();
        // The appId parameter is sent under the key activityId, unchanged as a string.
        mData.put("activityId",appId);
        Api_Fraction.addNetWork(Api_Fraction
                        .getInstance().buildService(ApiService.class)
                        .getApply(mData),
                new BaseObserver<ApplyBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(ApplyBean mResultData) {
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
        HashMap<String, Object> mData=new HashMap<String, Object>();
        // Throws NumberFormatException for a null or non-numeric appId; that happens after the
        // dialog is shown and before any request is sent.
        int activityId = Integer.parseInt(appId);
        mData.put("activityId",activityId);
        // Caller fields are copied after activityId, so a params key named activityId replaces the
        // parsed integer: appId "7" with params {activityId: "9"} sends "9".
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            mData.put(entry.getKey(),entry.getValue());
        }
        Api_Fraction.addNetWork(Api_Fraction
                        .getInstance().buildService(ApiService.class)
                        .getApplyFor(mData),
                new BaseObserver<BaseMagBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(BaseMagBean mResultData) {
                        // Success here uses a callback separate from getAppApply's and carries a
                        // BaseMagBean.
                        getView().onAppApplyForSuccess(mResultData);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        getView().onAppApplyFailed(e);
                    }
                });
    }

}
