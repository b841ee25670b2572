/*
 * Drives the forgotten-password flow for ForgetPasswordActivity: getAuthCode asks the server to
 * send a verification code to a phone number, and setPassword sends that phone, the code and a new
 * password to reset the account. Both methods put their fields in a small map and turn it into a
 * JSON string with Gson. They wrap that string in the shared request parameters from
 * RequestParamsUtil and submit the call through Api_Fraction.addNetWork. A subscribe hook shows a
 * progress dialog, and a BaseObserver hides it and passes the result back to the activity. The
 * user normally calls getAuthCode first, because setPassword must carry the code it delivers.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.ForgetPasswordActivity;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.MD5Util;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordActivity> {

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getAuthCode(String phone) {
        // The phone number goes into a one-entry map that Gson turns into a JSON string with a
        // single "phone" field, and that string is what RequestParamsUtil wraps with the common
        // fields.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        String jsonStr = new Gson().toJson(dataMap);
        // 公共参数
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAuthCode(params),
                new Consumer<Disposable>() {
                    // Runs when the request is subscribed, before any response arrives, so the
                    // dialog appears as soon as the call starts; the attach check avoids touching
                    // an activity that has already gone.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseMagBean>(getView()) {
                    // Closes the dialog opened in the subscribe hook; it is guarded because the
                    // response can arrive after the activity has detached.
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

                    // A failed request shows only a network-error alert, and the activity receives
                    // no callback of its own here.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        AlertUtils.showNetworkError();
                    }
                });
    }

    public void setPassword(String phone, String authCode, String password) {
        // The password is hashed with MD5 before it is placed in the map, so the server receives
        // the digest under "newpassword" and not the plain text.
        String passwordMd5 = MD5Util.getMD5Str(password);
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        dataMap.put("v_code", authCode);
        dataMap.put("newpassword", passwordMd5);
        String jsonStr = new Gson().toJson(dataMap);
        // 公共参数
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).forgetPassword(params),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    // The BaseBean is handed to the activity without any check here, so the
                    // activity decides whether the server accepted the reset.
                    @Override
                    protected void callBackSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().resetPasswordSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        AlertUtils.showNetworkError();
                    }
                });
    }
}
