/*
 * Runs four independent requests keyed by an activity id for CityActivityMyDetailsActivity. Two
 * add a second id (an enrollRecordId or a peopleId), and one merges caller-supplied fields into
 * the body. Each shows the progress dialog before sending, hides it in callBackComplete, and
 * passes its result to a view callback. Detail failures go to onActivityDetailFailed, while the
 * other three report failure through onAppApplyFailed. The presenter keeps no state between calls.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.CityActivityMyDetailsActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.ActivityDetailBean;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UpdataApplyBean;
import com.caldanor.urbancredit_jinzhong.city.contract.CityActivityMyDeailsContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class CityActivityMyDetailsPresenter  extends BasePresenter<CityActivityMyDetailsActivity> implements CityActivityMyDeailsContract.IConsultPresenter {

    /**
     * Same request and callbacks as in CityActivityDetailsPresenter, but bound to this view's
     * onActivityDetailSuccess and onActivityDetailFailed.
     */
    @Override
    public void getActivityDetail(String activityId) {
        getView().showProgressDialog();
        HashMap<String, String> mData=new HashMap<String, String>();
        mData.put("activityId",activityId);
        Api_Fraction.addNetWork(Api_Fraction
                        .getInstance().buildService(ApiService.class)
                        .getActivityDetail(mData),
                new BaseObserver<ActivityDetailBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(ActivityDetailBean mResultData) {
                        getView().onActivityDetailSuccess(mResultData);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        getView().onActivityDetailFailed(e);
                    }
                });
    }

    @Override
    public void getAppApply(String appId, String enrollRecordId) {
        // Shows the dialog before building the map, so it is visible for the whole request.
        getView().showProgressDialog();
        HashMap<String, String> mData=new HashMap<String, String>();
        mData.put("activityId",appId);
        // Both ids are sent as the strings received; the result type is UpdataApplyBean, not the
        // ApplyBean that ApplyPresenter uses.
        mData.put("enrollRecordId",enrollRecordId);
        Api_Fraction.addNetWork(Api_Fraction
                        .getInstance().buildService(ApiService.class)
                        .getqueryActivityEnrollRecordInfoUserApply(mData),
                new BaseObserver<UpdataApplyBean>(getView()) {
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

    public void getAppApplyFor(String appId, HashMap<String, Object> params) {
        getView().showProgressDialog();
        HashMap<String, Object> mData=new HashMap<String, Object>();
        // A non-numeric or null appId throws NumberFormatException here, after the dialog is shown
        // and before the request is built.
        int activityId = Integer.parseInt(appId);
        mData.put("activityId",activityId);
        // Copied after activityId, so a params entry with that key overrides it; for example,
        // appId "3" plus params {activityId: 5, name: "x"} sends activityId 5 and name "x".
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
                        // Resubmission success has its own callback, but failure shares
                        // onAppApplyFailed with getAppApply.
                        getView().onAppApplyForSuccess(mResultData);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        getView().onAppApplyFailed(e);
                    }
                });
    }

    public void getCancelEnroll(String appId, String peopleId) {
        getView().showProgressDialog();
        HashMap<String, Object> mData=new HashMap<String, Object>();
        // Here activityId stays a String in the Object map, whereas getAppApplyFor puts an Integer
        // under the same key.
        mData.put("activityId",appId);
        mData.put("peopleId",peopleId);
        Api_Fraction.addNetWork(Api_Fraction
                        .getInstance().buildService(ApiService.class)
                        .getCancelEnroll(mData),
                new BaseObserver<BaseMagBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(BaseMagBean mResultData) {
                        // Cancellation success has its own callback; at the view, a failed
                        // cancellation looks the same as a failed apply request, since both call
                        // onAppApplyFailed.
                        getView().onCancelEnrollSuccess(mResultData);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        getView().onAppApplyFailed(e);
                    }
                });
    }
}
