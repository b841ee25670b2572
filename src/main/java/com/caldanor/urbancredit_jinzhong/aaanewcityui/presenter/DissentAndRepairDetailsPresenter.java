/*
 * Fetches the detail of one dissent or repair record by id, with the endpoint path supplied by the
 * caller, and hands the data to the details activity.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.DissentAndRepairDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.DissentAndRepairDetailsContract;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ServiceCreditDetailsItemBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class DissentAndRepairDetailsPresenter extends BasePresenter<DissentAndRepairDetailsActivity> implements DissentAndRepairDetailsContract.IServiceItemPresenter {


    @Override
    public void getServiceItemData(String url, String id) {
        // The url argument picks the endpoint and id is the only query parameter, so one method
        // can serve several detail pages.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("id", id);
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getDissentAndRepairInfo(url, dataMap), new BaseObserver<BaseBean<ServiceCreditDetailsItemBean>>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean<ServiceCreditDetailsItemBean> mResultData) {
                if (isViewAttached()) {
                    // Data is passed on only when isSuccess is true. An unsuccessful response
                    // calls neither the success nor the fail callback, so the view is left with
                    // only the dialog hidden.
                    if (mResultData.isSuccess()){
                        getView().onServiceItemSuccess(mResultData.getData());
                    }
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
                // No dialog is shown in this presenter, so this hides one the activity opened
                // before calling.
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }
}
