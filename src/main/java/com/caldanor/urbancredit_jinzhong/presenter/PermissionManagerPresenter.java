/*
 * Loads one page of the user's permission list for PermissionManagerActivity. A time stamp is
 * serialized to JSON and wrapped by RequestParamsUtil.getDefaultRequestBean, and the page number
 * is added to the resulting map. The result or error is passed to the view with the refresh flag.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.MyPermissionDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.PermissionManagerActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import java.util.HashMap;

public class PermissionManagerPresenter extends BasePresenter<PermissionManagerActivity> {

    public void getMyPermissionData(int currentPage, boolean isRefresh) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        // Added after JSON serialization, so page is a separate field beside the wrapped JSON.
        defaultRequestBean.put("page", "" + currentPage);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getMyPermissionData(defaultRequestBean), new BaseObserver<BaseBean<MyPermissionDataBean>>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<MyPermissionDataBean> baseBean) {
                if (isViewAttached()) {
                    getView().getMyPermissionSuccess(baseBean, isRefresh);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // Errors reach the view only on a refresh. With isRefresh true the view gets
                // getMyPermissionFailed, while a failed further-page load (isRefresh false) is not
                // reported from here.
                if (isRefresh && isViewAttached()) {
                    getView().getMyPermissionFailed(e, isRefresh);
                }
            }
        });
    }
}
