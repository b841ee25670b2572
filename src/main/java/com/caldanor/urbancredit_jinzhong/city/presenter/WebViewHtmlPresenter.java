/*
 * Loads HTML content for a WebHtmlActivity. getWebViewHtml sends a column code through
 * Api_Fraction.addNetWork and shows the progress dialog when the subscribe callback fires. It
 * hides the dialog on completion and hands the decoded WebHtmlBean to the view's
 * getWebViewHtmlSuccess.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.WebHtmlActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.WebHtmlBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class WebViewHtmlPresenter extends BasePresenter<WebHtmlActivity> {

    public void getWebViewHtml(String columncode) {
        HashMap<String, String> dataMap = new HashMap<>();
        // The column code is sent under the key type, not under a key named after the column.
        dataMap.put("type", columncode);

        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getWebViewHtml(dataMap)
                , new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<WebHtmlBean>(getView()) {

                    // Each view call is guarded by isViewAttached(), since the response can arrive
                    // after the activity has detached. Only callBackComplete and callBackSuccess
                    // are overridden in this observer.
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(WebHtmlBean baseBean) {
                        if (isViewAttached()) {
                            getView().getWebViewHtmlSuccess(baseBean);
                        }
                    }
                });
    }
}
