/*
 * Loads one page of authorization records for a user and reports the outcome to
 * NewAuthorizationListActivity. The request goes through Api_All. The progress dialog is shown
 * when the request is subscribed and hidden on completion. Success and failure are each forwarded
 * to their own activity callback, and each callback first checks that the view is attached.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.NewAuthorizationListActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.NewAuthorizationListBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class NewAuthorizationListPresenter extends BasePresenter<NewAuthorizationListActivity> {

    /**
     * Both ints are turned into strings by concatenation, and pageNum is sent under the key
     * "page"; for example pageSize 10 and pageNum 2 become pageSize "10" and page "2".
     */
    public void getAuthorizationList(int pageSize,int pageNum,String userId) {
        HashMap<String,String> dataMap=new HashMap();
        dataMap.put("pageSize",""+pageSize);
        dataMap.put("page",""+pageNum);
        dataMap.put("userId",userId);
        // Showing the dialog in the subscribe-time consumer ties it to the moment the request
        // starts, and callBackComplete is where it is hidden again.
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getNewAuthorizationList(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if(isViewAttached()){
                    getView().showProgressDialog();

                }
            }

        }, new BaseObserver<NewAuthorizationListBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if(isViewAttached()){
                    getView().hideProgressDialog();

                }
            }

            @Override
            protected void callBackSuccess(NewAuthorizationListBean baseBean) {
                if(isViewAttached()){
                    getView().getAuthorizationListSuccess(baseBean);

                }
            }

            // The throwable is passed to the activity unchanged, so the activity decides how to
            // present the error.
            @Override
            protected void callBackFailed(Throwable e) {
                if(isViewAttached()){
                    getView().getAuthorizationListFailed(e);
                }
            }
        });
    }
}
