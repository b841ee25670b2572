/*
 * Loads one promise's details for ChengNuoDetailsActivity. The caller's map is sent unchanged, the
 * progress dialog is shown before the request and hidden on completion, and the result goes to
 * onSuccess with a display mode chosen from the map's "type" entry.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.ChengNuoDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ChengNuoDetailsBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.ChengNuoDetailsContract;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class ChengNuoDetailsPresenter  extends BasePresenter<ChengNuoDetailsActivity> implements ChengNuoDetailsContract.IPresenter {

    @Override
    public void getChengNuoData(HashMap<String, String> map ) {
        // Shown without an attachment check, unlike the callbacks, so the activity has to be
        // attached when this is called.
        getView().showProgressDialog();
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getChengNuoDetails( map), new BaseObserver<ChengNuoDetailsBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(ChengNuoDetailsBean mResultData) {
                // Request type "1" (a personal promise) is shown with "1", any other with "2".
                if (isViewAttached() && mResultData.getCode()==0 && mResultData.getData() != null && "1".equals(map.get("type"))) {
                    getView().onSuccess(mResultData,"1");
                }else if (isViewAttached() && mResultData.getCode()==0 && mResultData.getData() != null ) {
                    getView().onSuccess(mResultData,"2");
                }
                else if (isViewAttached()) {
                    // A non-zero code or missing data still calls onSuccess, with null and mode
                    // "1", so the view handles the empty case itself; only a transport failure
                    // reaches onFail.
                    getView().onSuccess(null,"1");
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
