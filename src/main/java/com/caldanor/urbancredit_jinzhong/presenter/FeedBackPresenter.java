/*
 * Uploads feedback images and submits feedback text for FeedBackActivity. uploadImage turns the
 * picked ImageItem objects into file paths, sends them through ApiCompressAndUploadImage and
 * returns the upload result to the view. submitFeedBack posts phone, text and an image string as
 * JSON through ApiService. Both show the progress dialog when their Disposable callback runs.
 * uploadImage hides the dialog only on failure, while submitFeedBack hides it in callBackComplete.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModel;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.upload.ApiCompressAndUploadImage;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.FeedBackActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackPresenter extends BasePresenter<FeedBackActivity> {

    public void uploadImage(Context context, ArrayList<ImageItem> mImageUrl) {
        List<String> listStr = new ArrayList<>();
        // Only each item's path is kept. A null mImageUrl throws NullPointerException in this
        // loop, and an empty list passes an empty path list on.
        for (ImageItem item : mImageUrl) {
            listStr.add(item.path);
        }
        // "3" is passed through unchanged as the third argument. Compression and upload both
        // happen inside the Observable that this call returns.
        Observable<BaseBean<UploadImgeDataModel>> observable = ApiCompressAndUploadImage.compressAndUploadImage(context, listStr, "3");
        Api_Fraction.addNetWork(observable, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean<UploadImgeDataModel>>(getView()) {
            @Override
            protected void callBackSuccess(BaseBean<UploadImgeDataModel> uploadImgeDataModelBaseBean) {
                if (isViewAttached()) {
                    getView().uploadImageSuccess(uploadImgeDataModelBaseBean);
                }
            }

            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackFailed(Throwable e) {
                // super handles the failure first, and then the dialog is closed here because
                // callBackComplete does not close it for this request.
                super.callBackFailed(e);
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }

    public void submitFeedBack(String phone, String text, String image) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("text", text);
        // image is sent exactly as given under img_url. This method does no checks on phone, text
        // or image before serializing them.
        map.put("img_url", image);
        String jsonStr = new Gson().toJson(map);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class)
                .submitFeedBack(defaultRequestBean), new Consumer<Disposable>() {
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
                    getView().submitFeedSuccess(baseBean);
                }
            }

            @Override
            protected void callBackComplete() {
                // This request closes its own dialog on completion, unlike uploadImage above.
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }
}
