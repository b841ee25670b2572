/*
 * Loads one page of list items from a URL chosen by the caller and passes the parsed XinyiyouBean
 * to the attached activity. The progress dialog is shown before the request is built and hidden in
 * the observer's completion callback. Every view call is guarded by isViewAttached(), so a
 * response that arrives after the view has detached touches no view.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.ServiceXinyiyouContract;
import com.caldanor.urbancredit_jinzhong.model.bean.XinyiyouBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.ServiceXinyiyouActivity;

import io.reactivex.Observable;

import java.util.HashMap;

public class ServiceXinyiyouPresenter extends BasePresenter<ServiceXinyiyouActivity> implements ServiceXinyiyouContract.IServiceXinyiyouPresenter {

    @Override
    public void getHomeItemData(String loadURL, final String page) {
        if (isViewAttached()) {
            getView().showProgressDialog();
        }
        HashMap<String, String> dataMap = new HashMap<>();
        // The page number travels as a string under the key page. For example, page "2" gives the
        // map {page=2}, which is sent together with loadURL.
        dataMap.put("page", page);
        Observable<XinyiyouBean> observable = Api_All.getInstance().buildService(ApiService.class).getServiceXinyiyou(loadURL,dataMap);
        Api_All.addNetWork(observable, new BaseObserver<XinyiyouBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(XinyiyouBean mResultData) {
                // A response whose isSuccess() is false reaches neither onHomeItemSuccess nor
                // onHomeItemFail.
                if (isViewAttached() && mResultData.isSuccess()) {
                    getView().onHomeItemSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onHomeItemFail();
                }
            }
        });
    }
}
