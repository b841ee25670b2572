/*
 * Drives the registration screen. getSendNote requests an SMS code, verify checks the code,
 * pwdVerify submits a registration body built by the caller, and getUserData loads the profile.
 * getSendNote, verify and getUserData go through Api_Fraction with String-valued maps, while
 * pwdVerify uses Api_Login with the caller's Object-valued map. Each call shows the progress
 * dialog via the Disposable consumer, hides it in callBackComplete, and forwards its bean only
 * while the view is attached.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.RegisterActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.RegisterBean;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Login;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RegisterPresenter   extends BasePresenter<RegisterActivity> {
    /**
     * Calls the same getAuthCode endpoint that LoginPresenter uses, with the single telephone key.
     * The reply goes to getSendNoteSuccess rather than to a login-specific callback.
     */
    public void getSendNote(String telephone) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("telephone", telephone);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAuthCode(dataMap),
                new Consumer<Disposable>() {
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
                            getView().getSendNoteSuccess(baseBean);
                        }

                    }

                    @Override
                    protected void callBackFailed(Throwable e) {

                    }
                });
    }
    /**
     * Sends the number and the typed code, under the key v_code, to getVerifyRegister. Any parsed
     * reply goes to registerSuccess whatever status it carries, so the activity has to check that
     * status itself.
     */
    public void verify(String telephone, String v_code) {

        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("telephone", telephone);
        dataMap.put("v_code", v_code);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getVerifyRegister(dataMap),
                new Consumer<Disposable>() {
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
                            getView().registerSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {

                    }
                });
    }

    /**
     * Same profile fetch as in the login presenters: an empty map, with the result sent to
     * getUserDataSuccess. No callBackFailed is defined for it here.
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

    /**
     * Takes the request body from the caller instead of building it. The keys sent to getRegister
     * are whatever the activity put in the map, and this method passes the caller's map reference
     * straight on without adding or checking any entries.
     */
    public void pwdVerify( HashMap<String, Object> dataMap) {



        Api_Login.addNetWork(Api_Login.getInstance().buildService(ApiService.class).getRegister(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<RegisterBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(RegisterBean baseBean) {
                        if (isViewAttached()) {
                            // The RegisterBean reply goes to registerNewSuccess, a separate
                            // callback from the registerSuccess used by verify, so the activity
                            // can tell the two steps apart.
                            getView().registerNewSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {

                    }
                });
    }
}
