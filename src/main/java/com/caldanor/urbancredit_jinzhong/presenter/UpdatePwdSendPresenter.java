/*
 * Drives a phone-verification flow with three independent requests through Api_Fraction.
 * getSendNote requests an auth code for a phone, getUpdatePwd checks a phone and code via
 * getVerifyRegister, and getUpdatePhone submits a new phone, its code and the old phone. Each
 * builds a bare map with telephone and v_code keys, shows the progress dialog through the
 * Consumer, hides it in callBackComplete and forwards the BaseMagBean to its own view callback,
 * all only while isViewAttached() holds. The presenter keeps no state between calls, so the order
 * of the steps is left to the activity.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.UpDateSendPwdContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.UpdateSendPwdActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * @description: 修改密码
 */
public class UpdatePwdSendPresenter extends BasePresenter<UpdateSendPwdActivity> implements UpDateSendPwdContract.IUpdateSendPwdPresenter {
    @Override
    public void getSendNote(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", phone);
        // This reuses ApiService.getAuthCode with a bare map keyed telephone, not the JSON-wrapped
        // phone key that UpDataMobilePresenter sends to the same method.
        Observable<BaseMagBean> observable = Api_Fraction.getInstance().buildService(ApiService.class).getAuthCode(dataMap);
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
                            getView().onSendNoteSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {

                    }
                });

    }

    /**
     * Despite its name, this method only checks the code: it sends telephone and v_code to
     * getVerifyRegister with no password field, and success goes to onUpdatePwdSuccess.
     */
    @Override
    public void getUpdatePwd(String userPhone, String authCode) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", userPhone);
        dataMap.put("v_code", authCode);
        Observable<BaseMagBean> observable = Api_Fraction.getInstance().buildService(ApiService.class).getVerifyRegister(dataMap);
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

            }
        });

    }

    public void getUpdatePhone(String userPhone,String authCode,String old_telephone){
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", userPhone);
        dataMap.put("v_code", authCode);
        dataMap.put("old_telephone", old_telephone);
        Observable<BaseMagBean> observable = Api_Fraction.getInstance().buildService(ApiService.class).getUpdatePhone(dataMap);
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
                    // Success goes to onUpdatePhoneSuccess, separate from the other two callbacks,
                    // so the activity can tell which of the three requests completed.
                    getView().onUpdatePhoneSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
            }
        });

    }
}
