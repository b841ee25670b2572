/*
 * Loads one page of the authorization list for AuthorizationListActivity. Unlike the other
 * presenters here, it uses the addNetWork overload that also takes a Consumer of the request's
 * Disposable. It shows the dialog from that consumer rather than before the call. Every view call
 * first checks isViewAttached, so a detached view is skipped.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.AuthorizationListActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.AuthorizationListBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AuthorizationListPresenter extends BasePresenter<AuthorizationListActivity>{
    public void getAuthorizationList(int pageSize, int pageNum) {
        HashMap<String,String> dataMap=new HashMap<>();
            // Both ints are sent as decimal strings; for example, pageSize 10 becomes "10".
            dataMap.put("pageSize",pageSize+"");
            dataMap.put("pageNum",pageNum+"" );

        Api_Fraction.addNetWork(Api_Fraction
                        .getInstance().buildService(ApiService.class)
                        .getAuthorizationList(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The view may be detached by the time this runs, so each callback checks
                        // before touching it.
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<AuthorizationListBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(AuthorizationListBean baseBean) {
                        // Only success is forwarded to the view; this observer overrides no
                        // failure callback.
                        if (isViewAttached()) {
                            getView().getAuthorizationListSuccess(baseBean);
                        }
                    }
                });
    }
}
