/*
 * Loads paged lists of city activities for CityActivityActivity from two service methods,
 * getActivityList and getqueryMyActivityEnrollerRecordList, using identical parameters. Both
 * deliver a CityActivityBean to the same onCityActivityListSuccess callback, so the view receives
 * either list the same way and must itself track which one it asked for. Failures show a generic
 * network-error alert instead of calling the view.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.base.CityActivityBean;
import com.caldanor.urbancredit_jinzhong.city.activity.CityActivityActivity;
import com.caldanor.urbancredit_jinzhong.city.contract.CityActivityContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

import java.util.HashMap;

public class CityActivityPresenter  extends BasePresenter<CityActivityActivity> implements CityActivityContract.IConsultPresenter{

    @Override
    public void getCityActivityList(String pageNum,String pageSize) {
        getView().showProgressDialog();
        HashMap<String, String> mData=new HashMap<String, String>();
        // pageNum and pageSize are the caller's strings, passed without validation, so a value
        // such as "1" is sent exactly as given.
        mData.put("pageNum",pageNum);
        mData.put("pageSize",pageSize);
        Api_Fraction.addNetWork(Api_Fraction
                        .getInstance().buildService(ApiService.class)
                        .getActivityList(mData),
                new BaseObserver<CityActivityBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(CityActivityBean mResultData) {
                        getView().onCityActivityListSuccess(mResultData);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // Failure goes to AlertUtils rather than the view, so the view is never
                        // told that this request failed.
                        AlertUtils.showNetworkError();
                    }
                });
    }
    /**
     * Differs from getCityActivityList only in the service method called; map keys, dialog
     * handling and callbacks are the same.
     */
    public void getMyCityActivityList(String pageNum,String pageSize) {
        getView().showProgressDialog();
        HashMap<String, String> mData=new HashMap<String, String>();
        mData.put("pageNum",pageNum);
        mData.put("pageSize",pageSize);
        Api_Fraction.addNetWork(Api_Fraction
                        .getInstance().buildService(ApiService.class)
                        .getqueryMyActivityEnrollerRecordList(mData),
                new BaseObserver<CityActivityBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(CityActivityBean mResultData) {
                        // Same success callback as the general list, so both responses must share
                        // the CityActivityBean shape.
                        getView().onCityActivityListSuccess(mResultData);
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        AlertUtils.showNetworkError();
                    }
                });
    }

}
