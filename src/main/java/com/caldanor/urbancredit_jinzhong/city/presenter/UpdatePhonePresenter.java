/*
 * Sends phone-number requests for an UpdatePhoneActivity. One asks for a code for a number, one
 * sends a number and code to the verify-register endpoint, and one sends a new number, code and
 * old number to the update-phone endpoint. Each method builds a HashMap of form fields, builds
 * ApiService through Api_Fraction and passes the call to Api_Fraction.addNetWork. The first
 * callback, given the request's Disposable, shows the progress dialog. The BaseObserver hides the
 * dialog on completion and forwards the BaseMagBean to the view's matching success method.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.UpdatePhoneActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.UpDateSendPwdContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneActivity>
        implements UpDateSendPwdContract.IUpdateSendPwdPresenter {


    /**
     * Requests a code for the given number; telephone is the only field in the map, so nothing
     * else is sent by this call.
     */
    @Override
    public void getSendNote(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", phone);

        // addNetWork takes the built call and both callbacks. Every view call below first checks
        // isViewAttached(), so a result that arrives after the screen has gone does not reach it.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAuthCode(dataMap)
                , new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }
                , new BaseObserver<BaseMagBean>(getView()) {
                    // Closes the dialog that the subscribe callback opened, once BaseObserver
                    // reports completion.
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseMagBean baseBean) {
                        if (isViewAttached()) {
                            getView().onSendNoteSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {

                    }
                });
    }

    /**
     * Puts the number under telephone and the code under v_code, sends them to getVerifyRegister
     * and reports a success through onUpdatePwdSuccess.
     */
    @Override
    public void getUpdatePwd(String userPhone, String authCode) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", userPhone);
        dataMap.put("v_code", authCode);


        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getVerifyRegister(dataMap)
                , new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }
                , new BaseObserver<BaseMagBean>(getView()) {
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

                    }
                });
    }

    /**
     * Maps userPhone to telephone, authCode to v_code and old_telephone to itself, then calls
     * getUpdatePhone. For example, userPhone A, code C and old number B send {telephone=A,
     * v_code=C, old_telephone=B}.
     */
    public void getUpdatePhone(String userPhone, String authCode, String old_telephone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", userPhone);
        dataMap.put("v_code", authCode);
        dataMap.put("old_telephone", old_telephone);



        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getUpdatePhone(dataMap)
                , new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }
                , new BaseObserver<BaseMagBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseMagBean baseBean) {
                        // A success goes to onUpdatePhoneSuccess, which is a different callback
                        // from the two requests above.
                        if (isViewAttached()) {
                            getView().onUpdatePhoneSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {

                    }
                });

    }

}
