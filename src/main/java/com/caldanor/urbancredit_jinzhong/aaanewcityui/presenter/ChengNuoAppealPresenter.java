/*
 * Drives the promise-application form in ChengNuoAppealActivity through picker lookups, image
 * upload and submission. Lookups fill the form's pickers: first-level classifications,
 * second-level items under a parent id, address data, organisations in a region, promise items,
 * and templates. The parameters show the dependencies, since promise items need an organisation
 * and a classification, and templates also need a promise item. Chosen images are compressed and
 * uploaded, and the assembled form is submitted to one of two endpoints. Every request goes
 * through Api_All.addNetWork with a BaseObserver bound to the view, and every callback checks
 * isViewAttached first. The lookups forward only non-empty lists, so an empty result or a failure
 * leaves the view without any callback.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.ChengNuoAppealActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.OneTypeBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.TwoTypeBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.ChengNuoAppealContract;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.AddressDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PromiseItemsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RegionIdBean;
import com.caldanor.urbancredit_jinzhong.model.bean.TemplatesBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModelGz;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.upload.ApiCompressAndUploadImage;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class ChengNuoAppealPresenter extends BasePresenter<ChengNuoAppealActivity> implements ChengNuoAppealContract.IPresenter {
    @Override
    public void uploadImage2(Context context, String imageType, ArrayList<ImageItem> images) {
        // Only each ImageItem's path is used; the paths keep the picker's order and are what
        // ApiCompressAndUploadImage compresses and uploads under imageType.
        List<String> paths = new ArrayList<>();
        for (ImageItem item : images) {
            paths.add(item.path);
        }
        Observable<BaseBean<List<UploadImgeDataModelGz>>> observable = ApiCompressAndUploadImage.compressAndUploadImage0(context, paths, imageType);
        // This addNetWork overload takes a Consumer<Disposable> that runs when the request is
        // subscribed. It shows the progress dialog at that point, so the dialog opens with the
        // upload itself rather than being opened by the caller.
        Api_All.addNetWork(observable, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean<List<UploadImgeDataModelGz>>>(getView()) {
            // Completion does not hide the dialog here: on success the form's submission keeps it.
            // It is hidden when the server refuses the upload and in callBackFailed.
            @Override
            protected void callBackComplete() {
            }

            @Override
            protected void callBackSuccess(BaseBean<List<UploadImgeDataModelGz>> uploadImageBean) {
                if (isViewAttached()) {
                    // Although the HTTP call has completed, the wrapper's isSuccess still decides
                    // the outcome; only then is the uploaded image list handed to the view.
                    if (uploadImageBean.isSuccess()) {
                        getView().uploadImageSuccess2(uploadImageBean.getData());
                    } else {

                        AlertUtils.showMessage("图片上传失败");
                        getView().hideProgressDialog();
                    }
                }
            }

            @Override   protected void callBackFailed(Throwable e) {
                // The base failure handling runs first, and the dialog is then closed here.
                super.callBackFailed(e);
                if (isViewAttached()){
                    getView().hideProgressDialog();
                }
            }
        });
    }

    @Override
    public void appeal(int type, HashMap<String, String> params) {
        String httpUrl;
        // type 1 selects the enterprise submission path; every other value, including 0 or
        // negative numbers, selects the individual one.
        if (type == 1) {
            httpUrl = "api/promise/enterprise/submitPromiseApply";
        }else {
            httpUrl = "api/promise/individual/submitIndividualApply";

        }
        Gson gson=new Gson();
        // The JSON is built only for the debug log line; the request sends the params map itself.
        String data=gson.toJson(params);
        Log.d("eeeeeeeeeeeeee",data);
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).appeaInsertIndividual(httpUrl,params), new BaseObserver<BaseBean>(getView()) {

            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean mResultData) {
                if (isViewAttached()) {
                    // Code 0 means the submission was accepted; any other code shows the server's
                    // msg text and does not call appealSuccess.
                    if (mResultData.getCode() == 0 ) {
                        getView().appealSuccess(mResultData);
                    } else {

                        AlertUtils.showMessage(mResultData.getMsg());
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    // Transport failures show a generic network error instead of a server message.
                    AlertUtils.showNetworkError();
                }
            }
        });
    }

    @Override
    public void getClassificationItems() {
        // Unlike the later lookups, success here checks for a null body and a non-empty list but
        // does not look at a response code.
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getClassificationItems(), new BaseObserver<OneTypeBean>(getView()) {

            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(OneTypeBean mResultData) {
                if (isViewAttached()) {
                    if (    mResultData != null && mResultData.getList() != null && mResultData.getList().size() > 0) {
                        getView().getOneTypeSuccess(mResultData.getList());
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // Left empty, so a failed lookup produces no message and no view callback.
                if (isViewAttached()) {

                }
            }
        });
    }

    @Override
    public void getClassificationSecondItems(String parentId) {
        // parentId is sent under the key "id"; a parent "12", for example, gives {id="12"}.
        TreeMap<String , String> data = new TreeMap<>();
        data.put("id", parentId);
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getClassificationSecondItems( data), new BaseObserver<TwoTypeBean>(getView()) {

            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(TwoTypeBean mResultData) {
                if (isViewAttached()) {
                    if ( mResultData != null && mResultData.getList() != null && mResultData.getList().size() > 0) {
                        getView().getTwoTypeSuccess(mResultData.getList());
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {

                }
            }
        });
    }

    @Override
    public void getAddressData() {
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getAddressData(), new BaseObserver<AddressDataBean>(getView()) {

            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(AddressDataBean mResultData) {
                if (isViewAttached()) {
                    // From this lookup on, code 0 is also required before the list is forwarded,
                    // but the response object itself is not null-checked as it is in the
                    // classification lookups.
                    if (mResultData.getCode()==0 && mResultData.getList() != null && mResultData.getList().size() > 0) {
                        getView().getAddressDataSuccess(mResultData.getList());
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {

                }
            }
        });
    }

    /**
     * Loads the organisations for a region.
     */
    public void getOrgByRegionId(String regionId) {
        TreeMap<String , String> data = new TreeMap<>();
        data.put("regionId", regionId);
        // The region id is the only parameter; the returned organisations feed
        // getPromiseItemsByOrgId and getTemplates through their orgId argument.
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getOrgByRegionId( data), new BaseObserver<RegionIdBean>(getView()) {

            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(RegionIdBean mResultData) {
                if (isViewAttached()) {
                    if (mResultData.getCode()==0 && mResultData.getList() != null && mResultData.getList().size() > 0) {
                        getView().getOrgByRegionIdSuccess(mResultData.getList());
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {

                }
            }
        });
    }

    /**
     * Needs both the organisation and the classification chosen earlier. The response is a generic
     * BaseBean holding the list in its data field, so emptiness is checked on getData rather than
     * getList.
     */
    public void getPromiseItemsByOrgId(String orgId, String classificationId) {
        TreeMap<String , String> data = new TreeMap<>();
        data.put("orgId", orgId);
        data.put("classificationId", classificationId);
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getPromiseItemList( data), new BaseObserver<BaseBean<List<PromiseItemsBean>>>(getView()) {

            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<List<PromiseItemsBean>> mResultData) {
                if (isViewAttached()) {
                    if (mResultData.getCode()==0 &&mResultData.getData() != null && mResultData.getData().size() > 0) {
                        getView().getPromiseItemsByOrgIdSuccess(mResultData.getData());
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {

                }
            }
        });
    }

    public void getTemplates(String orgId, String promiseItemId, String classificationId) {
        // TreeMap keeps the three keys sorted as classificationId, orgId, promiseItemId; templates
        // are forwarded only on code 0 with at least one entry.
        TreeMap<String , String> data = new TreeMap<>();
        data.put("orgId", orgId);
        data.put("promiseItemId", promiseItemId);
        data.put("classificationId", classificationId);
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getTemplates( data), new BaseObserver<TemplatesBean>(getView()) {

            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(TemplatesBean mResultData) {
                if (isViewAttached()) {
                    if (mResultData.getCode()==0&&  mResultData.getList() != null && mResultData.getList().size() > 0) {
                        getView().getTemplatesSuccess(mResultData.getList());
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {

                }
            }
        });
    }
}
