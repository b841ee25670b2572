/*
 * Fetches one page of list rows for the fragment through Api_All, sending page, page size and a
 * name filter as plain map entries. The server reply is turned into one of two view calls.
 * onHomeItemSuccess gets the rows when the server reports success and null when it does not.
 * onHomeItemFail is called only when the request itself fails. Every callback checks
 * isViewAttached first, so a reply that arrives after the fragment detaches is dropped.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.shuanggongshi.SuangTwoFragment;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.HomeTapViewpageTwoContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataTwoBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class HomeTapViewPageTwoPresenter extends BasePresenter<SuangTwoFragment> implements HomeTapViewpageTwoContract.IHomeTapViewpagePresenter {

    @Override
    public void getHomeTapViewPageData(String page, String pageSize, String name) {
        // The map is passed to the service as is, with no JSON wrapping, so each key goes out as
        // its own request parameter.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("page", page);
        dataMap.put("pageSize", pageSize);
        dataMap.put("xdrMc", name);
        // No subscribe-time Consumer is passed here, so this method never shows a progress dialog;
        // callBackComplete only hides one that the fragment may have opened itself.
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHomeTapViewPageDataTwo(dataMap), new BaseObserver<BaseBean<HomeTapViewPageDataTwoBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<HomeTapViewPageDataTwoBean> mResultData) {
                // A reply with isSuccess false still counts as a success callback and falls
                // through to the null branch below, so the view must treat null as no rows.
                if (isViewAttached() && mResultData.isSuccess()) {
                    getView().onHomeItemSuccess(mResultData.getData().getRows());
                } else if (isViewAttached()) {
                    getView().onHomeItemSuccess(null);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onHomeItemFail();
                }
            }
        });
    }
}
