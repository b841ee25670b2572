/*
 * Loads one page of news items for a column and passes the list to the news activity, with a
 * progress dialog covering the request.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.NewsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.ContentControllerContract;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class ContentControllerPresenter extends BasePresenter<NewsActivity> implements ContentControllerContract.IHomeItemPresenter {
    @Override
    public void getHomeItemData(String columnCode, String page, String pageSize) {
        // Unlike the callbacks, this call does not check isViewAttached, so it relies on the view
        // being present when the request is made.
        getView().showProgressDialog();
        HashMap<String, String> dataMap = new HashMap<String, String>();
        // All three values are sent as the strings given, without parsing or range checks. For
        // example, page "1" with pageSize "10" goes out unchanged.
        dataMap.put("columnCode", columnCode);
        dataMap.put("page", page);
        dataMap.put("pageSize", pageSize);
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHotNewsList(dataMap), new BaseObserver<NewsDataBean>(getView()) {
            @Override
            protected void callBackSuccess(NewsDataBean mResultData) {
                // A nonzero code or a missing data object uses onHomeItemFail, the same callback as
                // a request failure, so the view cannot tell a server error from a network error.
                if (isViewAttached() && mResultData.getCode() == 0 && mResultData.getData() != null) {
                    getView().onHomeItemSuccess(mResultData.getData().getList());
                } else if (isViewAttached()) {
                    getView().onHomeItemFail();
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onHomeItemFail();
                }
            }

            @Override
            protected void callBackComplete() {
                // Runs after either outcome and closes the dialog opened at the start of
                // getHomeItemData.
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }
}
