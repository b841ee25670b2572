/*
 * Changes the user's mobile number in two requests: getAuthCode requests an auth code for a phone,
 * and updatePhone submits that phone with the code. Both wrap their fields as JSON through Gson
 * and RequestParamsUtil.getDefaultRequestBean before calling Api_Fraction. Both show the progress
 * dialog through the Consumer, hide it in callBackComplete and forward the result to the activity,
 * each step only while isViewAttached() holds. The presenter keeps no state, so the phone is not
 * remembered between the calls and the caller supplies it to each.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.UpdateMobileActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class UpDataMobilePresenter extends BasePresenter<UpdateMobileActivity> {
    public void getAuthCode( String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        // The key here is phone, while UpdatePwdSendPresenter.getSendNote uses telephone in a bare
        // map for the same ApiService.getAuthCode call.
        dataMap.put("phone", phone);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> requestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        // The response is a BaseMagBean, while updatePhone returns a BaseBean, so the two success
        // callbacks take different types.
        Observable<BaseMagBean> observable = Api_Fraction.getInstance().buildService(ApiService.class).getAuthCode(requestBean);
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
                            getView().getAuthCodeSuccess(baseBean);
                        }
                    }

                });
    }

    public void updatePhone( String phone,String authCode) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        // The code goes under v_code next to the phone. For example, phone p and code c give
        // {"phone":"p","v_code":"c"} before wrapping.
        dataMap.put("v_code", authCode);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> requestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Observable<BaseBean> observable = Api_Fraction.getInstance().buildService(ApiService.class).updateNewMobile(requestBean);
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
                            // No callBackFailed is overridden, so this class adds no failure
                            // handling of its own for either request.
                            getView().updateMobileSuccess(baseBean);
                        }
                    }

                });
    }
}
