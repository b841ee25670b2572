/*
 * Serves MyselfFragment with three network calls: fetching user data, uploading an image file, and
 * saving a head-portrait URL. Each builds its parameters and passes the ApiService call to
 * Api_Fraction.addNetWork, together with a Consumer of the request's Disposable and a
 * BaseObserver. Each then forwards the typed result to a matching view method. The upload and the
 * head update are separate calls, and the URL given to getUploadHead comes from the caller rather
 * than from anything this class links to an upload result. Every view call is guarded by
 * isViewAttached because replies may come after the fragment has detached.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment.MyselfFragment;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.ImageUploadBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.contract.MySelftContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyselfPresenter extends BasePresenter<MyselfFragment> implements MySelftContract.IMySelfPresenter {
    @Override
    public void getUserData(String id) {
        // The request map is sent empty.
        HashMap<String, String> dataMap = new HashMap<>();
        Api_Fraction.addNetWork(Api_Fraction.getInstance()
                .buildService(ApiService.class)
                .getUserData(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        }, new BaseObserver<UserDataBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(UserDataBean baseBean) {
                if (isViewAttached()) {
                    getView().getUserDataSuccess(baseBean);
                }
            }
        });
    }

    @Override
    public void getImageUpload(String type,File image) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("file\";filename=\"" + image.getName(), RequestBody.create(MediaType.parse("image/*"), image));
        // The type value is sent as its own text part next to the file.
        params.put("type",RequestBody.create(MediaType.parse("multipart/form-data"), type));
        Api_Fraction.addNetWork(Api_Fraction.getInstance()
                .buildService(ApiService.class)
                .getImageUpload(params), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        }, new BaseObserver<ImageUploadBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(ImageUploadBean baseBean) {
                if (isViewAttached()) {
                    getView().geImageUploadSuccess(baseBean);
                }
            }
        });
    }

    @Override
    public void getUploadHead(String headPortraitUrl) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("headPortraitUrl", headPortraitUrl);
        Api_Fraction.addNetWork(Api_Fraction.getInstance()
                .buildService(ApiService.class)
                .getUploadHead(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        }, new BaseObserver<ImageUploadBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(ImageUploadBean baseBean) {
                if (isViewAttached()) {
                    getView().getUploadHeadSuccess(baseBean);
                }
            }
        });
    }
}
