/*
 * Drives the SMS-code login screen. Each public method builds a string map of form fields, gets an
 * ApiService from Api_Fraction, and hands the call to Api_Fraction.addNetWork with two callbacks:
 * a Disposable consumer that shows the progress dialog, and a BaseObserver whose callbacks hide it
 * and forward the parsed bean to LoginActivity. Every view call inside these callbacks is wrapped
 * in isViewAttached(), because the reply can arrive after the activity has detached. getAuthCode
 * and login both send the number under the same telephone key, and login adds the typed code and
 * requestId.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.LoginDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginActivity> {
    /**
     * Requests a verification code for one number, so the map holds only the telephone key. The
     * BaseMagBean reply goes to getAuthCodeSuccess without any status check here, which leaves it
     * to the activity to decide whether the code was actually sent.
     */
    public void getAuthCode(String telephone) {

        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("telephone", telephone);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAuthCode(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The attach guard keeps the dialog call away from a view that has already
                        // been detached. The same guard pattern repeats in every callback below.
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<BaseMagBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            // Hiding happens in callBackComplete rather than in the success
                            // branch, so the dialog is dismissed on that path whatever the reply
                            // contained.
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseMagBean baseBean) {
                        if (isViewAttached()) {
                            getView().getAuthCodeSuccess(baseBean);
                        }

                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // The network-error alert goes through AlertUtils, not the view, so this
                        // call is made without an attach check.
                        AlertUtils.showNetworkError();
                    }
                });
    }

    /**
     * Sends the phone number, the code the user typed under the key v_code, and requestId, all as
     * plain strings passed through unchanged. The LoginDataBean reply is handed whole to
     * loginSuccess, which is left to decide what counts as a successful login.
     */
    public void login(String telephone, String authCode,String requestId) {

        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("telephone", telephone);
        dataMap.put("v_code", authCode);
        dataMap.put("requestId",requestId);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).userLogin(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<LoginDataBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(LoginDataBean baseBean) {
                        if (isViewAttached()) {
                            getView().loginSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        AlertUtils.showNetworkError();
                    }
                });
    }

    /**
     * Fetches the user profile with an empty map, so no parameters are added by this method.
     * Unlike the two methods above, it defines no callBackFailed here, and on success it only
     * forwards the UserDataBean to getUserDataSuccess.
     */
    public void getUserData() {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getUserData(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<UserDataBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(UserDataBean baseBean) {
                        if (isViewAttached()) {
                            getView().getUserDataSuccess(baseBean);
                        }
                    }


                });
    }
}
