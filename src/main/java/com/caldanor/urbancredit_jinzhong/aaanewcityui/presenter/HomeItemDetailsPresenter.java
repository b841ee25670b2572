/*
 * Loads one detail record for the home screen and hands it to the view, picking the request and
 * result type from the type string. The "red" and "black" types call fixed endpoints and share one
 * view callback. An empty type and any other type both go to the caller's url, with different type
 * values and result beans. Every branch reports through the same three callbacks: hide the
 * progress dialog, deliver the data, or signal failure.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.HomeItemDetailsActivity;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.HomeItemDetailsContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeXzcfBean;
import com.caldanor.urbancredit_jinzhong.model.bean.KFrDetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

/**
 * The view is the details activity itself. The presenter reaches it only through getView(), and
 * each callback checks that it is still attached first.
 */
public class HomeItemDetailsPresenter extends BasePresenter<HomeItemDetailsActivity> implements HomeItemDetailsContract.IHomeItemPresenter {

    @Override
    public void getHomeItemData(String url, String type, String id) {
        // The id is always sent. A type entry is added only in the last two branches, so the red
        // and black requests carry just the id.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        // type must not be null, because equals is called on it. The red and black branches use
        // fixed relative paths and ignore the url argument.
        if (type.equals("red")) {
            Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHomeRedDetailsData("api/lhjc/red/info", dataMap), new BaseObserver<BaseBean<RedAndBlackBean>>(getView()) {

                @Override
                protected void callBackComplete() {
                    // A response that arrives after the view is detached is dropped here instead
                    // of reaching getView(). The same guard is repeated in every callback below.
                    if(isViewAttached()){
                        getView().hideProgressDialog();
                    }
                }

                @Override
                protected void callBackSuccess(BaseBean<RedAndBlackBean> mResultData) {
                    if(isViewAttached()){
                        getView().onHomeRecAndBlackItemSuccess(mResultData.getData());
                    }
                }

                @Override
                protected void callBackFailed(Throwable e) {
                    if(isViewAttached()){
                        // Failures in all four branches end up in onHomeItemFail. The throwable is
                        // not passed on, so the view cannot tell which request failed.
                        getView().onHomeItemFail();
                    }
                }
            });
        } else if (type.equals("black")) {
            // Mirrors the red branch apart from the endpoint. It produces the same RedAndBlackBean
            // and the same view callback, so the view cannot tell red from black.
            Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHomeBlackDetailsData("api/lhjc/black/info", dataMap), new BaseObserver<BaseBean<RedAndBlackBean>>(getView()) {

                @Override
                protected void callBackComplete() {
                    if(isViewAttached()){
                        getView().hideProgressDialog();
                    }
                }

                @Override
                protected void callBackSuccess(BaseBean<RedAndBlackBean> mResultData) {
                    if(isViewAttached()){
                        getView().onHomeRecAndBlackItemSuccess(mResultData.getData());
                    }
                }

                @Override
                protected void callBackFailed(Throwable e) {
                    if(isViewAttached()){
                        getView().onHomeItemFail();
                    }
                }
            });
        } else if(type.equals("")){
            // An empty type is not sent as empty. It is replaced by the fixed type "6", and the
            // reply is read as a HomeXzcfBean.
            dataMap.put("type", "6");
            //处罚
            Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHomeXzcfDetailsData(url, dataMap), new BaseObserver<BaseBean<HomeXzcfBean>>(getView()) {

                @Override
                protected void callBackComplete() {
                    if(isViewAttached()){
                        getView().hideProgressDialog();
                    }
                }

                @Override
                protected void callBackSuccess(BaseBean<HomeXzcfBean> mResultData) {
                    if(isViewAttached()){
                        getView().onHomeXzcfItemSuccess(mResultData.getData());
                    }
                }

                @Override
                protected void callBackFailed(Throwable e) {
                    if(isViewAttached()){
                        getView().onHomeItemFail();
                    }
                }
            });
        } else {
            // Any other non-empty type is forwarded unchanged. For example, type "2" with id "9"
            // sends {id=9, type=2} to the caller's url, and the reply is read as a KFrDetailsBean.
            dataMap.put("type", type);
            Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHomeXzxkDetailsData(url, dataMap), new BaseObserver<BaseBean<KFrDetailsBean>>(getView()) {

                @Override
                protected void callBackComplete() {
                    if(isViewAttached()){
                        getView().hideProgressDialog();
                    }
                }

                @Override
                protected void callBackSuccess(BaseBean<KFrDetailsBean> mResultData) {
                    if(isViewAttached()){
                        // Only this branch uses onHomeItemSuccess. The other non-red/black branch
                        // delivers through onHomeXzcfItemSuccess instead.
                        getView().onHomeItemSuccess(mResultData.getData());
                    }
                }

                @Override
                protected void callBackFailed(Throwable e) {
                    if(isViewAttached()){
                        getView().onHomeItemFail();
                    }
                }
            });
        }
    }
}
