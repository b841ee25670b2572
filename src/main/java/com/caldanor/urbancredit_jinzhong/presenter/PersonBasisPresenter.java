/*
 * Backs PersonBasisInfoActivity: it offers a two-item sex picker dialog, loads the user's basic
 * information, and submits changes to it. The picker is a WheelChooseDialog kept in a field and
 * reused across calls, and its choice goes back to the view through setSex. Both network calls
 * serialize a map with a time stamp to JSON and wrap it with
 * RequestParamsUtil.getDefaultRequestBean. Each shows a progress dialog when the Consumer gets the
 * request's Disposable, hides it on completion, and reports success or failure to separate view
 * methods.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.WheelChooseDialog;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PersonBaseInfoBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.PersonBasisInfoActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PersonBasisPresenter extends BasePresenter<PersonBasisInfoActivity> {

    /**
     * Created on the first showWheelSexDialog call and held for the presenter's lifetime, so it
     * keeps the Context it was built with.
     */
    private WheelChooseDialog wheelSexDialog;

    public void showWheelSexDialog(Context context, int currentIndex) {
        String[] texts = new String[]{"男", "女"};
        // Options, title, start index and listener are set only when the dialog is built. On a
        // later call with a different currentIndex, say 1 after a first call with 0, the cached
        // dialog is shown without its selection being set again.
        if (wheelSexDialog == null) {
            wheelSexDialog = new WheelChooseDialog(context);
            wheelSexDialog.setCyclic(false)
                    .setVisibelItems(7)
                    .refreshData(texts)
                    .setCurrentItem(currentIndex)
                    .setTitle("选择性别")
                    .setOnWheelChooseListener(new WheelChooseDialog.OnWheelChooseListener() {
                        @Override
                        public void onConfirm(int position, String checkIndexText) {
                            // The listener was made when the dialog was built, but it looks up the
                            // view at confirm time, so it reaches whichever view is attached then.
                            if (isViewAttached()) {
                                getView().setSex(position, checkIndexText);
                            }
                        }
                    });
        }
        // Keeps a second show from being issued while the dialog is already on screen.
        if (!wheelSexDialog.isShowing()) {
            wheelSexDialog.show();
        }
    }

    public void getBaseInfoData() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getPersonBaseInfo(defaultRequestBean), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean<PersonBaseInfoBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<PersonBaseInfoBean> baseBean) {
                if (isViewAttached()) {
                    getView().getPersonBaseInfoSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // The base handling runs first, then the view gets its own failure callback.
                super.callBackFailed(e);
                if (isViewAttached()) {
                    getView().getPersonInfoFailed(e);
                }
            }
        });
    }

    public void updatePersonInfo(HashMap<String, String> dataMap) {
        // The caller's map is changed in place. The time stamp is added to it, overwriting any
        // time key it had, and the whole map becomes the JSON payload.
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).updatePersonInfo(defaultRequestBean), new Consumer<Disposable>() {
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
                    getView().updateBaseInfoSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                super.callBackFailed(e);
                if (isViewAttached()) {
                    getView().updateBaseInfoFailed(e);
                }
            }
        });
    }
}
