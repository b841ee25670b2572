/*
 * Deletes one of the user's permission entries by id for PermissionDetailActivity. It shows a
 * progress dialog while the request runs and hands the server reply to the view on success. The id
 * is put into a map, serialized to JSON and wrapped by RequestParamsUtil.getDefaultRequestBean
 * before the call is sent.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.PermissionDetailActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PermissionDetailPresenter extends BasePresenter<PermissionDetailActivity> {
    public void deleteAuth(String id) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).deleteMyPermission(defaultRequestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    // Shown when the Consumer receives the request's Disposable; the matching hide
                    // is in callBackComplete.
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    // Failures fall to BaseObserver's own handling, since callBackFailed is not
                    // overridden here.
                    getView().deleteMyPermissionSuccess(baseBean);
                }
            }
        });
    }
}
