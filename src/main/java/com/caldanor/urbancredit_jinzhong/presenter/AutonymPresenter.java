/*
 * Sends identity-verification and user-data requests through Api_Fraction and relays the results
 * to AutonymActivity. Each request builds a string map and hands the ApiService call to
 * Api_Fraction.addNetWork. It also passes a Disposable consumer that shows the progress dialog and
 * a BaseObserver whose complete callback hides it. Every view call is guarded by isViewAttached(),
 * so a reply that lands while the activity is not attached is dropped.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.contract.AutonymContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.AutonymActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AutonymPresenter extends BasePresenter<AutonymActivity> implements AutonymContract.IAutonymPresenter {
    @Override
    public void getAutonym(String userName, String identityCode) {
        // The two arguments go in unchanged under the keys name and identityCard; null or empty
        // values are not checked here.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("name",userName);
        dataMap.put("identityCard",identityCode);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getAutonym(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached())getView().showProgressDialog();
            }
        }, new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached())getView().hideProgressDialog();

            }

            @Override
            protected void callBackSuccess(BaseMagBean baseBean) {
                if (isViewAttached()){
                    getView().onAutonymSuccess(baseBean);
                }

            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onAutonymFailed(e);
                }
            }
        });
    }

    public void getUserData() {

        // The map is sent empty, so the request carries no parameters from this method.
        HashMap<String, String> dataMap = new HashMap<>();
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getUserData(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached())getView().showProgressDialog();
            }
        }, new BaseObserver<UserDataBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached())getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(UserDataBean baseBean) {
                if (isViewAttached()){
                    getView().getUserDataSuccess(baseBean);
                }

            }


        });
    }
}
