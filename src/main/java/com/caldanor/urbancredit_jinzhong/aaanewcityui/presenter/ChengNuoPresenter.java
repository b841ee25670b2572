/*
 * Loads promise list entries for ChengNuoFragment from an endpoint path and query map supplied by
 * the caller, hiding the progress dialog on completion.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ChengNuoListBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.ChengNuoContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.ChengNuoFragment;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class ChengNuoPresenter extends BasePresenter<ChengNuoFragment> implements ChengNuoContract.IPresenter {

    @Override
    public void getChengNuoData(String path, HashMap<String, String> map) {
        // The caller chooses the endpoint through path, and map is sent unchanged as the request's
        // parameters.
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getChengNuoList(path,map), new BaseObserver<ChengNuoListBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(ChengNuoListBean mResultData) {
                if (isViewAttached()) {
                    // Only code 0 with a non-empty nested list is passed through. A zero code with
                    // an empty list and any error code both give onSuccess(null), so the fragment
                    // receives them identically. onFail is reserved for transport failures.
                    if (mResultData.getCode()==0 && mResultData.getData() != null

                       &&mResultData.getData().getList() != null && mResultData.getData().getList().size()>0) {
                        getView().onSuccess(mResultData.getData().getList());
                    }
                    else {
                        getView().onSuccess(null);
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onFail();
                }
            }
        });
    }


}
