/*
 * Fetches the city feedback list with query parameters supplied by the caller and hands the rows
 * to the list activity. Transport failures are reported separately from empty or rejected
 * responses.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CityFeekBackListActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.CityFeedBackListBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.CityFeedBackListContract;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class CityFeedBackListPresenter extends BasePresenter<CityFeekBackListActivity> implements CityFeedBackListContract.IServiceItemPresenter {


    @Override
    public void getCityFeedBackList(HashMap<String, String> dataMap) {
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getCityFeedBackList(dataMap), new BaseObserver<CityFeedBackListBean>(getView()) {
            @Override
            protected void callBackSuccess(CityFeedBackListBean mResultData) {
                // Rows are delivered only when the code is 0 and the list has at least one entry.
                // A nonzero code, null rows or zero rows all reach the same success callback with
                // null, so the view has to treat null as an empty result.
                if (isViewAttached() && mResultData.getCode()==0 && mResultData.getRows()!=null&&mResultData.getRows().size()>0){
                    getView().onServiceItemSuccess(mResultData.getRows());
                }else if (isViewAttached()) {
                    getView().onServiceItemSuccess(null);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onServiceItemFail();
                }
            }

            @Override
            protected void callBackComplete() {
                // This presenter never shows the progress dialog itself, so completion only hides
                // one the activity may have opened before calling.
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }
}
