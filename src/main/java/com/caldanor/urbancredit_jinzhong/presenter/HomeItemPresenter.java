/*
 * Loads one page of home items for HomeItemActivity through Api_Fraction and hands the list to the
 * activity, or reports a failure. Only the page number and page size are sent, with no common
 * parameters or JSON wrapping.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.HomeItemContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeItemBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.HomeItemActivity;

import java.util.HashMap;
import java.util.List;

public class HomeItemPresenter extends BasePresenter<HomeItemActivity> implements HomeItemContract.IHomeItemPresenter {

    @Override
    public void getHomeItemData(String page, String pageSize) {
        // The dialog is shown before the request is built, outside any attach check, so this
        // method must be called while the activity is attached.
        getView().showProgressDialog();
        HashMap<String,String> dataMap = new HashMap<>();
        // The paging key this endpoint takes is "pageNum", unlike the "page" key used by the
        // Api_All presenters.
        dataMap.put("pageNum",page);
        dataMap.put("pageSize",pageSize);

        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getHomeItemData(dataMap), new BaseObserver<BaseBean<List<HomeItemBean>>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            // A response whose isSuccess() is false is reported the same way as a network error,
            // so the activity gets onHomeItemFail in both cases and never an empty-result
            // callback.
            @Override
            protected void callBackSuccess(BaseBean<List<HomeItemBean>> mResultData) {
                if (isViewAttached() && mResultData.isSuccess()) {
                    getView().onHomeItemSuccess(mResultData.getData());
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
        });
    }
}
