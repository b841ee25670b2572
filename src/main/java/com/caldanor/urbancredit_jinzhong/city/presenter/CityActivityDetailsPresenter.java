/*
 * Fetches the details of one city activity by its id for CityActivityDetailsActivity. The progress
 * dialog stays up for the duration of the request. The ActivityDetailBean or the error then goes
 * to the view's success or failure callback.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.CityActivityDetailsActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.ActivityDetailBean;
import com.caldanor.urbancredit_jinzhong.city.contract.CityActivityDeailsContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class CityActivityDetailsPresenter  extends BasePresenter<CityActivityDetailsActivity> implements CityActivityDeailsContract.IConsultPresenter {


    @Override
    public void getActivityDetail(String activityId) {
        getView().showProgressDialog();
        HashMap<String, String> mData=new HashMap<String, String>();
        // activityId is passed through as given, with no parsing or null check; getAppApplyFor in
        // the other presenters converts the id to an int instead.
        mData.put("activityId",activityId);
        Api_Fraction.addNetWork(Api_Fraction
                        .getInstance().buildService(ApiService.class)
                        .getActivityDetail(mData),
                new BaseObserver<ActivityDetailBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        // Hiding is tied to completion rather than to success, so it sits apart
                        // from the result callbacks below.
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

}
