/*
 * Fetches the app category list for the current user's city and submits app edits for
 * CategoryAppEditActivity. Both requests show the progress dialog before sending and wrap a JSON
 * string through RequestParamsUtil.getDefaultRequestBean. They go through Api_Fraction with a
 * BaseObserver that hides the dialog on completion. The view must be attached whenever either
 * method is called, since showProgressDialog and hideProgressDialog run without an
 * isViewAttached() check.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.CategoryAppEditContract;
import com.caldanor.urbancredit_jinzhong.model.bean.AppCategoryDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.requestbean.AppEditRequestBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.CategoryAppEditActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.ToastUtils;

import java.util.HashMap;

public class CategoryAppEditPresenter extends BasePresenter<CategoryAppEditActivity> implements CategoryAppEditContract.ICategoryAppEditPresenter {
    /**
     * Sends the current user's city_id as a fastjson string wrapped by RequestParamsUtil.
     */
    @Override
    public void getAllAppList() {
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        // city_id is read from KernelApplication.getmUserInfo(), so the user info must already be
        // set before this runs.
        mData.put("city_id", KernelApplication.getmUserInfo().city_id);
        String data = JSON.toJSONString(mData);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAppList(RequestParamsUtil.getDefaultRequestBean(data)), new BaseObserver<BaseBean<AppCategoryDataBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseBean<AppCategoryDataBean> mResultData) {
                if (isViewAttached() && mResultData.isSuccess()) {
                    getView().onAppDataSuccess(mResultData.getData());
                }
            }

            // A failed request calls no view method from this presenter.
            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }

    @Override
    public void submitEditInfo(AppEditRequestBean appEditRequestBean) {
        getView().showProgressDialog();
        // The whole request bean is serialized with fastjson and wrapped the same way as the
        // city_id map above.
        String data = JSON.toJSONString(appEditRequestBean);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).submitEditAppInfo(RequestParamsUtil.getDefaultRequestBean(data)), new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseBean mResultData) {
                if (isViewAttached() && mResultData.isSuccess()) {
                    getView().onEditSuccess(mResultData);
                } else if (!mResultData.isSuccess()) {
                    ToastUtils.show("编辑失败,请稍后重试");
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }
}
