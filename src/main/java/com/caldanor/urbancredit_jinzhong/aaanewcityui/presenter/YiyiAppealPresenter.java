/*
 * Turns the appeal screen's actions into network calls and passes the results back to the attached
 * view. Three upload methods share one flow: they collect the file paths of the picked images,
 * compress and upload them through ApiCompressAndUploadImage, and report the server's list to a
 * success callback numbered like the method. Two submit methods post a string map and call
 * appealSuccess when the code is 0. Four lookups fetch address, organisation, promise-item and
 * template lists, and pass only non-empty lists to the view. Each callback checks isViewAttached
 * before it calls getView().
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.YiyiAppealActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.YiyiAppealContract;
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

/**
 * The view type is the concrete activity, so getView() reaches its dialog and success methods
 * directly; the view can be detached while a request is in flight.
 */
public class YiyiAppealPresenter extends BasePresenter<YiyiAppealActivity> implements YiyiAppealContract.IYiyiAppealPresenter {
    /**
     * Uploads the picked images for the first slot. The only difference from uploadImage2 and
     * uploadImage3 is which view callback receives the uploaded list.
     */
    @Override
    public void uploadImage1(Context context, String imageType, ArrayList<ImageItem> imagePaths) {
        // Only each item's path is sent, so for two picked images the list holds two path strings
        // in picking order; a null imagePaths throws in the loop before any request starts.
        List<String> listStr = new ArrayList<>();
        for (ImageItem bean : imagePaths) {
            listStr.add(bean.path);
        }
        // The image type string goes through unchanged with the paths, so one helper serves all
        // three slots.
        Observable<BaseBean<List<UploadImgeDataModelGz>>> observable = ApiCompressAndUploadImage.compressAndUploadImage0(context, listStr, imageType);
        // Upload calls pass a third argument, a Disposable consumer, which opens the progress
        // dialog. The lookups and submissions below pass none.
        Api_All.addNetWork(
                observable,
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The consumer can run after the activity has gone, so the dialog is
                        // opened only for an attached view.
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseBean<List<UploadImgeDataModelGz>>>(getView()) {
                    // This is left empty, so completion does not hide the progress dialog: on
                    // success the next step of the chain keeps it. In the upload methods the dialog
                    // is hidden when the server refuses the upload and in callBackFailed.
                    @Override
                    protected void callBackComplete() {
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<List<UploadImgeDataModelGz>> uploadImageBean) {
                        if (isViewAttached()) {
                            // A response can arrive without a transport error and still report
                            // failure. Only isSuccess() decides, not the code check used by the
                            // other methods.
                            if (uploadImageBean.isSuccess()) {
                                // The dialog stays open on this path. Closing it is left to the
                                // view's handling of the uploaded list.
                                getView().uploadImageSuccess1(uploadImageBean.getData());
                            } else {
                                AlertUtils.showMessage("图片上传失败");
                                // A refused upload ends the chain here, so the dialog opened on
                                // subscribe must be closed now.
                                getView().hideProgressDialog();
                            }
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // The base handler runs first, even with no view attached; only the dialog
                        // close depends on attachment.
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }
                });
    }

    /**
     * Same flow as uploadImage1, but the list goes to uploadImageSuccess2.
     */
    @Override
    public void uploadImage2(Context context, String imageType, ArrayList<ImageItem> imagePaths) {
        List<String> listStr = new ArrayList<>();
        //循环添加上传图片
        for (ImageItem bean : imagePaths) {
            listStr.add(bean.path);
        }
        //启动上传
        Observable<BaseBean<List<UploadImgeDataModelGz>>> observable = ApiCompressAndUploadImage.compressAndUploadImage0(context, listStr, imageType);
        Api_All.addNetWork(observable, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseBean<List<UploadImgeDataModelGz>>>(getView()) {
                    // Empty for the same reason as in uploadImage1; giving it a hide call would
                    // close the dialog before the view's next step.
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<List<UploadImgeDataModelGz>> uploadImageBean) {
                        if (isViewAttached()) {
                            if (uploadImageBean.isSuccess()) {
                                getView().uploadImageSuccess2(uploadImageBean.getData());
                            } else {
                                AlertUtils.showMessage("图片上传失败");
                                getView().hideProgressDialog();
                            }
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }
                });
    }

    /**
     * Same flow as uploadImage1, but the list goes to uploadImageSuccess3.
     */
    @Override
    public void uploadImage3(Context context, String imageType, ArrayList<ImageItem> imagePaths) {
        List<String> listStr = new ArrayList<>();
        //循环添加上传图片
        for (ImageItem bean : imagePaths) {
            listStr.add(bean.path);
        }
        //启动上传
        Observable<BaseBean<List<UploadImgeDataModelGz>>> observable = ApiCompressAndUploadImage.compressAndUploadImage0(context, listStr, imageType);
        Api_All.addNetWork(observable, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseBean<List<UploadImgeDataModelGz>>>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<List<UploadImgeDataModelGz>> uploadImageBean) {
                        if (isViewAttached()) {
                            if (uploadImageBean.isSuccess()) {
                                getView().uploadImageSuccess3(uploadImageBean.getData());
                            } else {
                                AlertUtils.showMessage("图片上传失败");
                                getView().hideProgressDialog();
                            }
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }
                });
    }

    /**
     * Sends the repair form as a flat string map. The result goes to the same appealSuccess
     * callback as onDissentApply, so the view cannot tell the two apart by callback.
     */
    @Override
    public void onRepairApply(HashMap<String, String> dataMap) {
        Gson gson = new Gson();
        // The JSON is built only for the debug log. The request sends dataMap itself, so an entry
        // {"a":"1"} is logged as {"a":"1"} and posted as a key "a".
        String s = gson.toJson(dataMap);
        Log.d("iiiiiiiiiiiiiiiii", s);
        // No subscribe consumer is passed, so this method opens no dialog itself. Completion still
        // hides whatever dialog the view shows.
        Api_All.addNetWork(Api_All.getInstance()
                .buildService(ApiService.class)
                .onRepairApply(dataMap),
                new BaseObserver<BaseBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean mResultData) {
                        if (isViewAttached()) {
                            // Code 0 means accepted. Any other code shows the server's own
                            // message, and the view gets no success call, so the form stays as it
                            // was.
                            if (mResultData.getCode() == 0) {
                                getView().appealSuccess(mResultData);
                            } else {
                                AlertUtils.showMessage(mResultData.getMsg());
                            }
                        }
                    }

                    // This replaces the base handler without calling super, unlike the uploads.
                    // Transport errors show only the generic network alert.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            AlertUtils.showNetworkError();
                        }
                    }
                });

    }

    /**
     * Same as onRepairApply except for the service endpoint. Both log the map and share callbacks,
     * so a change to one usually belongs in both.
     */
    @Override
    public void onDissentApply(HashMap<String, String> dataMap) {
        Gson gson = new Gson();
        String s = gson.toJson(dataMap);
        Log.d("iiiiiiiiiiiiiiiii", s);
        Api_All.addNetWork(Api_All.getInstance()
                .buildService(ApiService.class)
                .onDissentApply(dataMap),
                new BaseObserver<BaseBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean mResultData) {
                        if (isViewAttached()) {
                            if (mResultData.getCode() == 0) {
                                getView().appealSuccess(mResultData);
                            } else {
                                AlertUtils.showMessage(mResultData.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            AlertUtils.showNetworkError();
                        }
                    }
                });

    }



    /**
     * Loads the address list. Only a code-0 response with at least one entry reaches
     * getAddressDataSuccess. A null or empty list, a non-zero code or a failure leaves the view
     * unchanged with no message.
     */
    @Override
    public void getAddressData() {
        // Like the other lookups, it relies on completion to close the dialog and shows nothing on
        // failure.
        Api_All.addNetWork(Api_All.getInstance()
                .buildService(ApiService.class)
                .getAddressData(),
                new BaseObserver<AddressDataBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(AddressDataBean mResultData) {
                        if (isViewAttached()) {
                            if (mResultData.getCode() == 0) {
                                // The null check comes before size(), so a missing list is skipped
                                // and not dereferenced.
                                if (mResultData.getList() != null && mResultData.getList().size() > 0) {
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
                });

    }


    /**
     * Fetches the organisations of one region. The region id is sent under the key "regionId" as
     * given; a null id is still put, since TreeMap accepts null values.
     */
    public void getOrgByRegionId(String mRegionId) {
        // A TreeMap keeps its keys sorted, so the parameter order is fixed whatever order the puts
        // happen in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("regionId", mRegionId);
        Api_All.addNetWork(Api_All.getInstance()
                .buildService(ApiService.class)
                .getOrgByRegionId(params),
                new BaseObserver<RegionIdBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(RegionIdBean mResultData) {
                        if (isViewAttached()) {
                            if (mResultData.getCode() == 0) {
                                // An empty organisation list sends no callback, so the view keeps
                                // showing its previous list, if it had one.
                                if (mResultData.getList() != null && mResultData.getList().size() > 0) {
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
                });

    }

    /**
     * Fetches the promise items of one organisation. Unlike the other lookups, the list is read
     * from getData() of a generic BaseBean and not from getList().
     */
    public void getPromiseItemsByOrgId(String mOrgId){
        TreeMap<String, String> params = new TreeMap<>();
        params.put("orgId",mOrgId);
        // No dialog is opened here, only closed on completion, the same as the other lookups.
        Api_All.addNetWork(Api_All.getInstance()
                        .buildService(ApiService.class)
                        .getPromiseItemList(params),
                new BaseObserver<BaseBean<List<PromiseItemsBean>>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<List<PromiseItemsBean>> mResultData) {
                        if (isViewAttached()) {
                            if (mResultData.getCode() == 0) {
                                // Both null and empty data skip the callback. For a code-0 reply
                                // with one item, the view gets a one-element list.
                                if (mResultData.getData() != null && mResultData.getData().size()>0) {
                                    getView().getPromiseItemsByOrgIdSuccess(mResultData.getData());
                                }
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
     * Needs all three ids. Each goes into the request map as passed, so the server gets exactly
     * the pairing the caller chose.
     */
    public void getTemplates(String orgId,String promiseItemId,String classificationId){
        // The sorted map sends the keys as classificationId, orgId, promiseItemId, the reverse of
        // the order of the puts below.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("orgId",orgId);
        params.put("promiseItemId",promiseItemId);
        params.put("classificationId",classificationId);
        Api_All.addNetWork(Api_All.getInstance()
                        .buildService(ApiService.class)
                        .getTemplates(params),
                new BaseObserver<TemplatesBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(TemplatesBean mResultData) {
                        if (isViewAttached()) {
                            if (mResultData.getCode() == 0) {
                                // Only a code-0 reply with at least one template reaches
                                // getTemplatesSuccess. A null or empty list, a non-zero code or a
                                // failure produces no callback.
                                if (mResultData.getList() != null && mResultData.getList().size() > 0) {
                                    getView().getTemplatesSuccess(mResultData.getList());
                                }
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
