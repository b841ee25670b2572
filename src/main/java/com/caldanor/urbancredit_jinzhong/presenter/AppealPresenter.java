/*
 * Drives an appeal flow. getNewAuthCode requests an auth code for a phone number. uploadImage
 * compresses and uploads the picked images, then chains into appeal with the returned image url
 * plus identity, phone and verification code. In that chain the progress dialog spans two
 * requests. It is shown when the upload's Consumer is called, left up while the upload succeeds,
 * and hidden by appeal's completion or by an upload failure. Each request builds a string map,
 * serialises it with Gson, and wraps it with RequestParamsUtil before handing it to
 * Api_Fraction.addNetWork.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModel;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.upload.ApiCompressAndUploadImage;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppealActivity;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppealPresenter extends BasePresenter<AppealActivity> {

    /**
     * The Consumer given to addNetWork shows the dialog, and callBackComplete hides it.
     * BaseObserver calls that on both completion and error, so the dialog never stays up after the
     * request ends.
     */
    public void getNewAuthCode(String phoneNum) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phoneNum);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> requestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance()
                        .buildService(ApiService.class)
                        .getAuthCode(requestBean),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseMagBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseMagBean baseBean) {
                        if (isViewAttached()) {
                            getView().getAuthCodeSuccess(baseBean);
                        }
                    }
                });
    }

    /**
     * Only each item's path is sent to the uploader. The for-each throws NullPointerException if
     * list is null.
     */
    public void uploadImage(Context context, String identifyCode, String phone, String verifyCode, ArrayList<ImageItem> list) {
        List<String> listStr = new ArrayList<>();
        for (ImageItem item : list) {
            listStr.add(item.path);
        }
        Observable<BaseBean<UploadImgeDataModel>> observable = ApiCompressAndUploadImage.compressAndUploadImage(context, listStr, "2");
        Api_Fraction.addNetWork(observable,
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                }, new BaseObserver<BaseBean<UploadImgeDataModel>>(getView()) {
                    // Left empty on purpose so the dialog stays visible through the follow-up
                    // appeal request. Closing it is left to appeal or to the failure branches
                    // below.
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<UploadImgeDataModel> uploadImageBean) {
                        // The upload response holds a single url, which is all that appeal
                        // receives. A failed response or an empty url shows a fixed message and
                        // closes the dialog instead.
                        if (uploadImageBean.isSuccess() && !TextUtils.isEmpty(uploadImageBean.getData().url)) {
                            appeal(identifyCode, phone, verifyCode, uploadImageBean.getData().url);
                        } else {
                            AlertUtils.showMessage("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
                            if (isViewAttached()) {
                                getView().hideProgressDialog();
                            }
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // Needed because callBackComplete here does not hide the dialog. Without
                        // this an upload error would leave it showing.
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }
                });

    }

    /**
     * Passes no subscribe Consumer, so it shows no dialog of its own. It relies on one already
     * opened by uploadImage and only hides it when done.
     */
    public void appeal(String identifyCode, String phone, String verifyCode, String imageUrl) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("identity", identifyCode);
        dataMap.put("phone", phone);
        dataMap.put("v_code", verifyCode);
        dataMap.put("img_url", imageUrl);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance()
                        .buildService(ApiService.class)
                        .appeal(defaultRequestBean),
                new BaseObserver<BaseBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        // Runs after success or error, ending the dialog that began with the image
                        // upload.
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().appealSuccess(baseBean);
                        }
                    }
                });

    }
}
