/*
 * Fetches and updates contact details for ContactInfoActivity. Both requests serialize a map to
 * JSON with Gson, wrap it with RequestParamsUtil.getDefaultRequestBean and pass it to
 * Api_Fraction.addNetWork. Each shows the progress dialog when its Disposable callback runs and
 * hides it in callBackComplete. getContactInfo builds its own payload holding only a timestamp,
 * while updateContactInfo sends whatever map the caller passes. Only updateContactInfo reports
 * failures back to the view.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ContactInfoBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.ContactInfoActivity;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 修改联系方式
 */
public class ContactInfoPresenter extends BasePresenter<ContactInfoActivity> {

    public void getContactInfo() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class)
                .getContactInfo(defaultRequestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

                // The view check stops the dialog call from reaching a view that has already
                // detached.
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean<ContactInfoBean>>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean<ContactInfoBean> contactInfoBeanBaseBean) {

                if (isViewAttached()) {
                    getView().getContactInfoSuccess(contactInfoBeanBaseBean);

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

    /**
     * The caller owns dataMap and decides its keys. Nothing is added here, not even the time field
     * that getContactInfo sets, and the map is serialized exactly as given.
     */
    public void updateContactInfo(HashMap<String, String> dataMap) {
        String jsonStr = new Gson().toJson(dataMap);
        // The outgoing JSON is passed to HLogUtil.e before it is wrapped and sent.
        HLogUtil.e(jsonStr);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class)
                .updateContactInfo(defaultRequestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean baseBean) {

                if (isViewAttached()) {
                    getView().updateContactInfoSuccess(baseBean);
                }

            }


            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // super runs first so BaseObserver's own failure handling still happens before the
                // view gets the error through updateContactInfoFailed.
                super.callBackFailed(e);
                if (isViewAttached()) {
                    getView().updateContactInfoFailed(e);
                }
            }
        });
    }
}
