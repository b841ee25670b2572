/*
 * Sends either a first password or a password change for the user. Each method hashes the plain
 * passwords with MD5Util, serialises them to JSON with Gson, lets
 * RequestParamsUtil.getDefaultRequestBean turn that string into the request map, and submits it
 * through Api_Fraction. The Consumer passed alongside the observer shows the progress dialog,
 * callBackComplete hides it, and callBackSuccess forwards the BaseBean to the activity. Each of
 * these touches the view only while isViewAttached() holds. No failure handler is overridden in
 * this class.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.SetPasswordActivity;
import com.caldanor.urbancredit_jinzhong.utils.MD5Util;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class SetPasswordPresenter extends BasePresenter<SetPasswordActivity> {
    /**
     * Takes the plain password, and only its hash leaves this method. For a password p, the map
     * becomes {password=MD5(p)} and the JSON string becomes {"password":"<hash>"}.
     */
    public void setPassword( String password) {
        String passwordMd5 = MD5Util.getMD5Str(password);
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("password", passwordMd5);
        String jsonStr = new Gson().toJson(dataMap);
        // The request is built from the JSON string rather than from dataMap itself, so dataMap
        // exists only to produce that string.
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Observable<BaseBean> observable = Api_Fraction.getInstance().buildService(ApiService.class).setPassword(defaultRequestBean);
        Api_Fraction.addNetWork(observable, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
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
                            getView().setPasswordSuccess(baseBean);
                        }
                    }

                });
    }

    /**
     * Both passwords are hashed with the same MD5Util call before they are placed under
     * oldpassword and newpassword, so neither plain value is sent.
     */
    public void updatePassword( String oldPassword,String newpassword) {
        String oldPasswordMd5 = MD5Util.getMD5Str(oldPassword);
        String passwordMd5 = MD5Util.getMD5Str(newpassword);
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("oldpassword", oldPasswordMd5);
        dataMap.put("newpassword", passwordMd5);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Observable<BaseBean> observable = Api_Fraction.getInstance().buildService(ApiService.class).updatePassword(defaultRequestBean);
        Api_Fraction.addNetWork(observable, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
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
                            // Success goes to updatePasswordSuccess rather than
                            // setPasswordSuccess, so the activity can tell which of the two
                            // requests finished.
                            getView().updatePasswordSuccess(baseBean);
                        }
                    }

                });
    }
}
