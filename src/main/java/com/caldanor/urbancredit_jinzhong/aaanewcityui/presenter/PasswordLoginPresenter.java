/*
 * Handles username-and-password login and the follow-up profile fetch for PasswordLoginActivity.
 * login goes through Api_Login with an Object-valued map, while getUserData goes through
 * Api_Fraction, so the two requests use different Api_* wrappers. Both show the progress dialog
 * through the Disposable consumer, hide it in callBackComplete, and forward the parsed bean only
 * while the view is attached. Neither method overrides callBackFailed in this class.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.PasswordLoginActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.LoginNewBean;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Login;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PasswordLoginPresenter extends BasePresenter<PasswordLoginActivity> {

    /**
     * Sends the username and password exactly as given, with no trimming or empty check in this
     * method. The LoginNewBean reply is passed whole to passwordLoginSuccess, which decides what a
     * successful login means.
     */
    public void login(String username, String password) {
        // The map is typed HashMap<String, Object>, matching the map passed to userPswLogin,
        // unlike the String-valued maps used for the Api_Fraction calls.
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("username", username);
        dataMap.put("password", password);
        Api_Login.addNetWork(Api_Login.getInstance().buildService(ApiService.class).userPswLogin(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<LoginNewBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(LoginNewBean baseBean) {
                        if (isViewAttached()) {
                            getView().passwordLoginSuccess(baseBean);
                        }
                    }
                });
    }

    /**
     * Same profile request as in LoginPresenter: an empty map goes to getUserData, and the
     * UserDataBean is handed to getUserDataSuccess while the view is attached.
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
