/*
 * Handles the two requests behind the WjPwdActivity password change. getSendNote asks for a
 * verification code for a phone number. getUpdatePwd submits the phone number, the new password
 * and that code. Both go through Api_Fraction with two handlers: a Consumer<Disposable> that shows
 * the progress dialog, and a BaseObserver that hides the dialog in callBackComplete and passes the
 * BaseMagBean response to the activity. Every call into the view first checks that it is still
 * attached.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.WjPwdContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.WjPwdActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class WjPwdPresenter extends BasePresenter<WjPwdActivity> implements WjPwdContract.IWjPwdPresenter {
    @Override
    public void getSendNote(String phone) {
        HashMap<String, String> dataMap = new HashMap<>();
        // The phone number goes under the key "telephone", the same key getUpdatePwd uses for the
        // account.
        dataMap.put("telephone", phone);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAuthCode(dataMap), new Consumer<Disposable>() {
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

    @Override
    public void getUpdatePwd(String telephone, String passWord, String code) {
        // Nothing here checks the three values, so an empty phone number, password or code is put
        // into the request exactly as given.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("telephone", telephone);
        dataMap.put("new_password", passWord);
        dataMap.put("v_code", code);

        // Both methods build a fresh ApiService through Api_Fraction and follow the same
        // show-dialog, hide-on-complete pattern, so a change to one usually belongs in the other
        // too.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getUpdataPwd(dataMap), new Consumer<Disposable>() {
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
                    // The whole BaseMagBean goes to the activity, which reads any server message
                    // or status from it.
                    getView().onUpdatePwdSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }
}
