/*
 * Loads paged lists of dissent records and of repair records for a user, both into the same
 * activity callbacks. The two methods differ only in the endpoint, getDissentPage or
 * getRepairPage. Each shows the progress dialog, sends type, userId, page and pageSize, and hides
 * the dialog on completion. Both feed onServiceItemSuccess, so the activity cannot tell from the
 * callback which list arrived and has to track which method it last called.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.DissentAndRepairActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.DissentRepairControllerBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.DissentAndRepairContract;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class DissentAndRepairPresenter extends BasePresenter<DissentAndRepairActivity> implements DissentAndRepairContract.IServiceItemPresenter {


    @Override
    public void getDissentPageData(String type,String userId,String page,String pageSize) {
        // Shown without the isViewAttached check the callbacks use, so the view has to be present
        // at call time.
        getView().showProgressDialog();

        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("type", type);
        dataMap.put("userId", userId);
        dataMap.put("page", page);
        dataMap.put("pageSize", pageSize);
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getDissentPage(dataMap), new BaseObserver<DissentRepairControllerBean>(getView()) {
            @Override
            protected void callBackSuccess(DissentRepairControllerBean mResultData) {
                // A list is delivered only for code 0 with a data object. For example, code 0 with
                // null data, or code 1, sends null to the success callback, while a transport
                // error goes to onServiceItemFail instead.
                if (isViewAttached() && mResultData.getCode()==0 && mResultData.getData()!=null){
                    getView().onServiceItemSuccess(mResultData.getData().getList());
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
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }

    @Override
    public void getRepairPageData(String type, String userId, String page, String pageSize) {
        // Same flow as getDissentPageData but with the repair endpoint; keep the two in step when
        // changing the request or the result handling.
        getView().showProgressDialog();

        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("type", type);
        dataMap.put("userId", userId);
        dataMap.put("page", page);
        dataMap.put("pageSize", pageSize);
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getRepairPage(dataMap), new BaseObserver<DissentRepairControllerBean>(getView()) {
            @Override
            protected void callBackSuccess(DissentRepairControllerBean mResultData) {
                // Only the data object is checked, so the list itself may still be empty or null
                // even for code 0.
                if (isViewAttached() && mResultData.getCode()==0 && mResultData.getData()!=null){
                    getView().onServiceItemSuccess(mResultData.getData().getList());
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
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }
}
