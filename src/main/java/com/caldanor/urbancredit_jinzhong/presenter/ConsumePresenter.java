/*
 * Loads an option list for ConsumeActivity and submits the user's selection back to the server.
 * Each call packs a small map into JSON with Gson and wraps it with
 * RequestParamsUtil.getDefaultRequestBean. It then sends the result through an ApiService built by
 * Api_Fraction and hands the reply to the view. getCustomids fetches with no progress dialog,
 * while submitConsume shows one for the length of the request. Every view call is guarded by
 * isViewAttached, so a reply that arrives after the view has detached is dropped rather than
 * touching a missing view.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CustomIdsBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.ConsumeActivity;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ConsumePresenter extends BasePresenter<ConsumeActivity> {

    public void getCustomids() {
        // Only a request timestamp goes into the payload. The JSON string is the body that
        // getDefaultRequestBean turns into the final parameter map.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class)
                .getCustomIds(defaultRequestBean), new BaseObserver<BaseBean<CustomIdsBean>>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean<CustomIdsBean> dictionaryBeanBaseBean) {

                if (isViewAttached()) {
                    getView().getCustomIdsSuccess(dictionaryBeanBaseBean);
                }

            }

            @Override
            protected void callBackComplete() {

            }
        });
    }

    public void submitConsume(String ids, String consume) {
        HashMap<String, String> dataMap = new HashMap<>();
        // For submitConsume("a", "b") the payload becomes a JSON object with time set to the
        // request time, dic_type_ids set to "a" and dic_ids set to "b".
        dataMap.put("time", TimeUtils.getRequestTime());
        dataMap.put("dic_type_ids", ids);
        dataMap.put("dic_ids", consume);
        String jsonStr = new Gson().toJson(dataMap);
        HLogUtil.e(jsonStr);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class)
                .setCustomIds(defaultRequestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean dictionaryBeanBaseBean) {

                if (isViewAttached()) {
                    getView().setCustomIdsSuccess(dictionaryBeanBaseBean);

                }

            }


            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }
}
