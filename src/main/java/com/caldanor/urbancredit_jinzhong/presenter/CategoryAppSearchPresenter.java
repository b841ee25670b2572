/*
 * Runs a paged keyword search for CategoryAppSearchActivity and passes the SearchResultDataBean to
 * the view when the reply reports success.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.CategoryAppSearchContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.CategoryAppSearchActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import java.util.HashMap;

public class CategoryAppSearchPresenter extends BasePresenter<CategoryAppSearchActivity> implements CategoryAppSearchContract.ICategoryAppSearchPresenter {
    @Override
    public void getSearchData(String mKeyWorld, String page) {
        HashMap<String, String> mData = new HashMap<>();
        // The user's city_id, the keyword and the fixed type and is_hot values are serialized
        // together into one JSON data string.
        mData.put("city_id", KernelApplication.getmUserInfo().city_id);
        mData.put("type", "2");
        mData.put("name", mKeyWorld);
        mData.put("is_hot", "2");
        String data = JSON.toJSONString(mData);
        HashMap<String, String> mRequestData = RequestParamsUtil.getDefaultRequestBean(data);
        // page is put on the outer request map after wrapping, so it travels beside the JSON
        // string rather than inside it.
        mRequestData.put("page", page);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getSearchCreditNews(mRequestData), new BaseObserver<BaseBean<SearchResultDataBean>>(getView()) {
            // Completion and failure are both left empty: no progress dialog is involved, and a
            // failed or unsuccessful reply calls nothing on the view.
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<SearchResultDataBean> mResultData) {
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
