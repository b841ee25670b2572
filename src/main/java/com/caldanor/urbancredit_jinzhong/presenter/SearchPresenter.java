/*
 * Serves the search screen with three requests: a keyword search for apps, a lookup by app id, and
 * a call that sends an app id with an isAuth value. Each one builds a string map, sends it through
 * Api_Fraction.addNetWork with a BaseObserver, and passes the parsed bean to a matching
 * SearchActivity callback. The two id-based calls show the progress dialog before sending and hide
 * it in callBackComplete; the keyword search shows no dialog. These callbacks call getView()
 * directly, so the activity must still be attached when a reply arrives.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.AppIsAuthBean;
import com.caldanor.urbancredit_jinzhong.city.bean.SelectAppBean;
import com.caldanor.urbancredit_jinzhong.contract.SearchContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.SearchActivity;

import java.util.HashMap;

public class SearchPresenter extends BasePresenter<SearchActivity> implements SearchContract.ISearchPresenter {

    @Override
    public void getSelectAppData(String keyword) {
        // The keyword is sent unchanged under "keyword"; a null or empty keyword is not filtered
        // here.
        HashMap<String, String> mData = new HashMap<>();

        mData.put("keyword", keyword);

        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getSelectAppData(mData), new BaseObserver<SelectAppBean>(getView()) {
            @Override
            protected void callBackComplete() {
            }

            @Override
            protected void callBackSuccess(SelectAppBean mResultData) {
                getView().onSelectAppSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
            }
        });
    }

    public void getAppIsAuth(int id) {
        // The dialog opens before the request is even built, so it stays up until callBackComplete
        // runs.
        getView().showProgressDialog();

        HashMap<String, String> mData = new HashMap<>();

        // The map holds only strings, so the int is appended to "" to make it one; for example, id
        // 12 is sent as "12".
        mData.put("appId", id + "");

        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAppIsAuth(mData), new BaseObserver<AppIsAuthBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(AppIsAuthBean mResultData) {
                getView().onAppIsAuthSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }

    public void getAppAuth(int id,int isAuth) {
        getView().showProgressDialog();

        HashMap<String, String> mData = new HashMap<>();

        mData.put("appId", id + "");
        // isAuth is converted the same way, so id 12 with isAuth 1 sends appId "12" and isAuth
        // "1".
        mData.put("isAuth", isAuth + "");

        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAppAuth(mData), new BaseObserver<AppIsAuthBean>(getView()) {
            @Override
            protected void callBackComplete() {
                getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(AppIsAuthBean mResultData) {
                // The reply has the same AppIsAuthBean type as getAppIsAuth's reply but goes to
                // onAppAuthSuccess, so the activity receives the two replies through separate
                // callbacks.
                getView().onAppAuthSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }

}
