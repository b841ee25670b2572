/*
 * Looks up a web page's details by id for WebActivity. getHtmlUrl shows a progress dialog and
 * sends the id through ApiService.getWebViewUrl via Api_All. callBackComplete hides the dialog. On
 * success the HorseDataBean goes to the activity; on failure the activity is only told that the
 * request failed.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.WebActivity;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.WebViewContract;
import com.caldanor.urbancredit_jinzhong.model.bean.HorseDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class WebViewPresenter extends BasePresenter<WebActivity> implements WebViewContract.IWebViewPresenter {

    @Override
    public void getHtmlUrl(String id) {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("id", id);
        // The dialog is shown before the request is queued, and the only place that hides it is
        // callBackComplete, so these two must stay paired.
        getView().showProgressDialog();
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getWebViewUrl(mData), new BaseObserver<HorseDataBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(HorseDataBean mResultData) {
                if (isViewAttached()) {
                    getView().onGetHtmlUrlSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    // No Throwable is passed here, so the activity learns that the request failed
                    // but not why.
                    getView().onGetHtmlUrlFailed();
                }
            }
        });
    }
}
