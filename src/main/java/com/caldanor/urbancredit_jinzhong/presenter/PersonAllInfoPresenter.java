/*
 * Fetches a PersonInfoStatusBean for PersonAllInfoActivity in one request. A time stamp is
 * serialized to JSON and wrapped by RequestParamsUtil.getDefaultRequestBean. The Consumer of the
 * request's Disposable shows a progress dialog, callBackComplete hides it, and a successful reply
 * is handed to getPersonInfoStatusSuccess.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PersonInfoStatusBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.PersonAllInfoActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PersonAllInfoPresenter extends BasePresenter<PersonAllInfoActivity> {
    public void getPersonInfoStatus() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        // No page or other field is added, so the request carries only what getDefaultRequestBean
        // builds around the time-stamp JSON.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class)
                .getPersonStatus(defaultRequestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()){
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean<PersonInfoStatusBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()){
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<PersonInfoStatusBean> baseBean) {
                // Each view call is guarded because the activity may be gone when the reply
                // arrives. Failures fall to BaseObserver's own handling, since callBackFailed is
                // not overridden.
                if (isViewAttached()){
                    getView().getPersonInfoStatusSuccess(baseBean);
                }
            }
        });
    }
}
