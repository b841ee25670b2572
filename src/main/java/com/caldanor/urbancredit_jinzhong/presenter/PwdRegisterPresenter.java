/*
 * Sends a phone number, SMS code and new password to the register-by-code endpoint, and separately
 * fetches the user's profile, passing each parsed reply to the register activity. Both requests go
 * through Api_Fraction.addNetWork with two callbacks. The Disposable consumer opens the progress
 * dialog, and the BaseObserver's callBackComplete closes it. Every view call inside these
 * callbacks checks isViewAttached first, so a reply that arrives after the activity has detached
 * is dropped instead of reaching it.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.LoginBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.PwdRegisterActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PwdRegisterPresenter extends BasePresenter<PwdRegisterActivity> {

    /********** 短信验证码注册 设置密码 ****************/
    public void pwdVerify(String phone, String code, String pwd){
        // The keys telephone, v_code and password are the request field names for
        // getRegisterCodePwd. The values are put as given, with no null or empty check here.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", phone);
        dataMap.put("v_code", code);
        dataMap.put("password", pwd);
        Api_Fraction.addNetWork(
                Api_Fraction
                        .getInstance()
                        .buildService(ApiService.class)
                        .getRegisterCodePwd(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Receives the Disposable of the new request and uses it only as the cue
                        // to open the dialog. The attach check covers a view that has already
                        // gone.
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<LoginBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        // Closes the dialog opened in accept, so each show is paired with a hide
                        // for the same request.
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(LoginBean baseBean) {
                        if (isViewAttached()) {
                            // Passes the parsed LoginBean straight to the activity; none of its
                            // fields are checked here.
                            getView().registerSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                    }
                });
    }


    /********** 获取个人资料 ****************/
    public void getUserData(){
        // The profile request carries no fields of its own, so the map stays empty.
        HashMap<String, String> dataMap = new HashMap<>();
        Api_Fraction.addNetWork(
                Api_Fraction
                        .getInstance()
                        .buildService(ApiService.class)
                        .getUserData(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<UserDataBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(UserDataBean baseBean) {
                        if (isViewAttached()) {
                            // This observer has no callBackFailed override, so a failed profile
                            // request falls to BaseObserver's own callBackFailed.
                            getView().getUserDataSuccess(baseBean);
                        }
                    }
                });
    }
}
