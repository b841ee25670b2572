/*
 * Loads one page of credit news for the city of the signed-in user and passes the data to the news
 * fragment. If no user info or city id is held by KernelApplication, the method returns before any
 * request is made. A reply with isSuccess false is dropped, and so is a failed request. In both
 * cases the view gets no callback.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.MessageContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CreditNewsDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.fragment.CreditNewsFragment;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import java.util.HashMap;

public class MessagePresenter extends BasePresenter<CreditNewsFragment> implements MessageContract.IMessagePresenter {

    @Override
    public void getCreditNews(String page) {
        // This early return makes no view callback, so the fragment gets no signal that nothing
        // was loaded.
        if (KernelApplication.getmUserInfo() == null || KernelApplication.getmUserInfo().city_id == null) {
            return;
        }
        // Any progress dialog already showing is closed before the request starts; nothing in this
        // method opens one.
        getView().hideProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        mData.put("city_id", KernelApplication.getmUserInfo().city_id);
        // city_id is JSON-encoded with fastjson and wrapped, while page is added below directly to
        // the outer map, so the two travel at different levels of the request.
        String data = JSON.toJSONString(mData);
        HashMap<String, String> mRequestData = RequestParamsUtil.getDefaultRequestBean(data);
        mRequestData.put("page", page);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getCreditNews(mRequestData), new BaseObserver<BaseBean<CreditNewsDataBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached())
                    getView().hideProgressDialog();
            }

            @Override
            protected void callBackSuccess(BaseBean<CreditNewsDataBean> mResultData) {
                // Both the attachment check and isSuccess must hold; a reply with isSuccess false
                // is silently ignored.
                if (isViewAttached() && mResultData.isSuccess()) {
                    getView().onCreditNewsSuccess(mResultData.getData());
                }

            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });

    }
}
