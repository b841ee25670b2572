/*
 * Issues two requests through Api_Fraction, and both results end at the activity's weather
 * callbacks. getWeather fetches hourly weather with no parameters. getThing posts a fixed list of
 * item ids as a raw JSON body to the passenger-flow endpoint. Progress, success and failure reach
 * the view only while isViewAttached() holds.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.ThirdContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.ThirdActivity;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ThirdPresenter extends BasePresenter<ThirdActivity> implements ThirdContract.IThirdPresenter {

    @Override
    public void getWeather() {
        // Only the completion callback touches the dialog here, because nothing in getWeather
        // shows it.
        Observable<BaseBean<String>> observable = Api_Fraction.getInstance().buildService(ApiService.class).getWeatherHours();
        Api_Fraction.addNetWork(observable, new BaseObserver<BaseBean<String>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<String> stringBaseBean) {
                if (isViewAttached()) {
                    getView().getWeatherSuccess(stringBaseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });

    }

    @Override
    public void getThing() {
        // The ids are strings, so Gson writes them quoted: the map serialises to
        // {"itemIds":["182","183","1581","1597","1582"]}.
        String[] idArray = {"182", "183", "1581", "1597", "1582"};
        List<String> ids = Arrays.asList(idArray);
        Map<String, List<String>> map = new HashMap<>();
        map.put("itemIds", ids);
        String json = new Gson().toJson(map);
        HLogUtil.e("json:" + json);
        // The body is built by hand as application/json in UTF-8 rather than through a parameter
        // map, because getPassengerFlow takes a RequestBody holding the JSON document itself.
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, json);
        Observable<BaseBean> observable = Api_Fraction.getInstance().buildService(ApiService.class).getPassengerFlow(requestBody);
        // Here the dialog is shown through the Consumer passed with the observer, so it opens only
        // for this request.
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
                    // The passenger-flow result reuses getWeatherSuccess and getWeatherFailed, so
                    // the activity receives it through the same methods as the weather response.
                    getView().getWeatherSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().getWeatherFailed(e);
                }
            }
        });

    }

}
