/*
 * Drives the feedback submission screen through four independent requests: submitting the form,
 * uploading one image, loading the region list and loading the organisations of a given region.
 * Each request is passed to Api_All.addNetWork with a BaseObserver whose callbacks act on the
 * activity only while it is still attached. The two write requests show the progress dialog
 * through a Consumer that receives the request's Disposable. The two lookups only hide the dialog
 * on completion.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CityFeedBackActivity;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ImageUploadBean;
import com.caldanor.urbancredit_jinzhong.model.bean.AddressDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RegionIdBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CityFeedBackPresenter extends BasePresenter<CityFeedBackActivity> {

    //提交反馈结果
    public void submitFeedBack(HashMap<String, String> map) {
        // The Consumer overload runs with the request's Disposable, which is where the dialog is
        // shown, before any result arrives; callBackComplete closes it again.
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).submitCityFeedBack(map), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackSuccess(BaseMagBean baseBean) {
                // The bean is forwarded whatever its contents, so submitFeedSuccess has to decide
                // whether the server accepted the submission.
                if (isViewAttached()) {
                    getView().submitFeedSuccess(baseBean);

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

    //上传文件(图片)
    public void getImageUpload(String type, File file) {
        HashMap<String, RequestBody> params = new HashMap<>();
        // The type travels as its own text part next to the file part.
        RequestBody requestType = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        params.put("type", requestType);
        // The key carries a filename into the part header. For a file named a.jpg the key is
        // file";filename="a.jpg, which becomes name="file";filename="a.jpg" when wrapped as
        // name="...". The server therefore sees a file upload rather than a plain field.
        params.put("file\";filename=\"" + file.getName(), requestFile);
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getImageUpload(params), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<ImageUploadBean>(getView()) {
            @Override
            protected void callBackSuccess(ImageUploadBean baseBean) {
                // The upload result goes back through getUploadHeadSuccess with no code check
                // here, so the activity reads the outcome from the bean.
                if (isViewAttached()) {
                    getView().getUploadHeadSuccess(baseBean);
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

    //获取区域数据
    public void getAddressData() {
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getAddressData(), new BaseObserver<AddressDataBean>(getView()) {
            @Override
            protected void callBackSuccess(AddressDataBean mResultData) {
                if (isViewAttached()) {
                    // The list reaches the view only when the code is 0 and the list is non-empty.
                    // Any other response leaves the view unchanged, and only the dialog is hidden.
                    if (mResultData.getCode() == 0) {
                        if (mResultData.getList().size() > 0) {
                            getView().getAddressDataSuccess(mResultData.getList());
                        }
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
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

    //获取区域对应单位数据
    public void getOrgByRegionId(String regionId) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("regionId", regionId);
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getOrgByRegionId(params), new BaseObserver<RegionIdBean>(getView()) {

            @Override
            protected void callBackSuccess(RegionIdBean mResultData) {
                if (isViewAttached()) {
                    // This uses the same gate as the region list: code 0 and at least one
                    // organisation; otherwise the view receives nothing.
                    if (mResultData.getCode() == 0) {
                        if (mResultData.getList().size() > 0) {
                            getView().getOrgByRegionIdSuccess(mResultData.getList());
                        }
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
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

}
