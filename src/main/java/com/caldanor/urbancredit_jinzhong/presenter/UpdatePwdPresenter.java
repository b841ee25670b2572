/*
 * Sends a new password together with a phone number and an auth code in one request through
 * Api_Fraction. The fields go as a plain map, without the MD5 hashing and JSON wrapping that
 * SetPasswordPresenter uses. The BaseMagBean result goes to onUpdatePwdSuccess while the view is
 * attached.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.UpDatePwdContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.UpdatePwdActivity;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * @description: 修改密码
 */
public class UpdatePwdPresenter extends BasePresenter<UpdatePwdActivity> implements UpDatePwdContract.IUpdatePwdPresenter{
    @Override
    public void getUpdatePwd(String userPhone, String authCode, String password) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", userPhone);
        dataMap.put("v_code", authCode);
        dataMap.put("new_password", password);
        // The map itself is the request argument, so the keys telephone, v_code and new_password
        // reach getUpdataPwd unchanged, with the password exactly as typed.
        Observable<BaseMagBean> observable = Api_Fraction.getInstance().buildService(ApiService.class).getUpdataPwd(dataMap);
        Api_Fraction.addNetWork(observable, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseMagBean baseBean) {
                if (isViewAttached()) {
                    getView().onUpdatePwdSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // The network-error alert is raised without an isViewAttached() check, while every
                // other callback here is guarded, so it runs even after the view has detached.
                AlertUtils.showNetworkError();
            }
        });

    }
}
