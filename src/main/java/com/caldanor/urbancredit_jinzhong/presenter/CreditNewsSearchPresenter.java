/*
 * Runs a keyword search for credit news for CreditNewsSearchActivity. getSearchData builds a
 * fastjson payload from the user's city, the keyword and fixed type and is_hot values. It wraps
 * that payload with RequestParamsUtil.getDefaultRequestBean, adds the page number outside the
 * JSON, and sends the request. Only replies whose isSuccess() is true reach the view's
 * onSearchResult. Failed requests and unsuccessful replies produce no view callback at all.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.CreditNewsSearchContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.CreditNewsSearchActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import java.util.HashMap;

/**
 * 搜索信用动态
 */
public class CreditNewsSearchPresenter extends BasePresenter<CreditNewsSearchActivity> implements CreditNewsSearchContract.ICreditNewsSearchPresenter {


    @Override
    public void getSearchData(String mKeyWorld, String page) {
        HashMap<String, String> mData = new HashMap<>();
        // city_id is read from the user info held by KernelApplication, so getmUserInfo() must be
        // non-null when a search starts. If it is null, reading city_id throws.
        mData.put("city_id", KernelApplication.getmUserInfo().city_id);
        mData.put("type", "3");
        mData.put("name", mKeyWorld);
        mData.put("is_hot", "2");
        String data = JSON.toJSONString(mData);
        HashMap<String, String> mRequestData = RequestParamsUtil.getDefaultRequestBean(data);
        // page is put into the outer request map after wrapping, not into the JSON body, so it
        // travels as its own parameter.
        mRequestData.put("page", page);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class)
                        .getSearchCreditNews(mRequestData),
                new BaseObserver<BaseBean<SearchResultDataBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<SearchResultDataBean> mResultData) {
                        // A reply with isSuccess() false is dropped here, leaving whatever results
                        // the view already shows.
                        if (isViewAttached() && mResultData.isSuccess()) {
                            getView().onSearchResult(mResultData.getData());
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                    }
                });
    }
}
