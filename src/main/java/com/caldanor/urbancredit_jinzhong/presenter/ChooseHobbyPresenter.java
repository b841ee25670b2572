/*
 * Fetches the hobby list and submits the chosen hobby ids for ChooseHobbyActivity. Each method
 * puts a request time from TimeUtils into a map, serializes it with Gson, wraps it through
 * RequestParamsUtil.getDefaultRequestBean and sends it with Api_Fraction. Only the submit path
 * shows and hides the progress dialog.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.LastHobbysBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.ChooseHobbyActivity;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ChooseHobbyPresenter extends BasePresenter<ChooseHobbyActivity> {

    public void getHobby(){
        HashMap<String, String> dataMap = new HashMap<>();
        // The time value is taken fresh for each call, so every request carries its own timestamp.
        dataMap.put("time", TimeUtils.getRequestTime());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);

        // Neither observer in this class overrides callBackFailed, so a failed fetch or submit
        // calls no view method from here.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getHobby(defaultRequestBean), new BaseObserver<BaseBean<LastHobbysBean>>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<LastHobbysBean> dictionaryBeanBaseBean) {
                // The whole BaseBean goes to the view without an isSuccess() check here.
                if (isViewAttached()){
                    getView().getHobbysSuccess(dictionaryBeanBaseBean);
                }



            }
        });

    }

    public void submitHobby(String ids){
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        // ids is sent as a single string, exactly as the caller gave it.
        dataMap.put("ids", ids);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(dataMap);
        // Logs the serialized JSON, including the ids, before it is wrapped.
        HLogUtil.e(jsonStr);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);

        // The Disposable consumer shows the dialog and callBackComplete hides it, both only while
        // the activity is attached.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).submitHobby(defaultRequestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached())getView().showProgressDialog();
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached())getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseBean dictionaryBeanBaseBean) {
                if (isViewAttached()){
                    getView().setHobbysSuccess(dictionaryBeanBaseBean);
                }



            }
        });

    }
}
