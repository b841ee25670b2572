/*
 * Loads the full city app catalogue and the recently used apps for CategoryFragment. Both methods
 * show the progress dialog, send an empty parameter map through Api_Fraction and hide the dialog
 * on completion. Each list has its own success and failure callbacks.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.CategroBean;
import com.caldanor.urbancredit_jinzhong.contract.CategoryContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.fragment.CategoryFragment;

import java.util.HashMap;

public class CategoryPresenter extends BasePresenter<CategoryFragment> implements CategoryContract.ICategoryPresenter {
    @Override
    public void getAllAppList() {
        // None of the view calls in this class check isViewAttached(), so the fragment has to stay
        // attached until each request finishes.
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getCityAppList(mData), new BaseObserver<CategroBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(CategroBean mResultData) {
                // The whole CategroBean is handed over as received, with no isSuccess() check.
                getView().onAppCategorySuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                getView().onAppCategoryFail();
            }
        });
    }

    //获取最近使用应用类表
    public void getRecentlyUsedAppList() {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        // The reply is typed as the nested CategroBean.AppsListBeanX, not the full CategroBean
        // used by getAllAppList.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getRecentlyUsedAppList(mData), new BaseObserver<CategroBean.AppsListBeanX>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(CategroBean.AppsListBeanX mResultData) {
                getView().onAppCategoryUserSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // Failure is reported through ononAppCategoryUserFail, the counterpart of
                // onAppCategoryUserSuccess.
                getView().ononAppCategoryUserFail();
            }

        });
    }
}
