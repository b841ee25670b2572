/*
 * Issues the two requests for the company details screen and hands their results to the attached
 * view. Each request shows a progress dialog first, and the dialog is hidden in callBackComplete.
 * Every callback checks isViewAttached, so a reply that arrives after the view has gone is
 * dropped. Failures are reported through the same success methods, with null for the licence types
 * and an empty list for the details, so the view handles one path per request.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.CompanyDetailsContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CompanyDetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DataQueryControllerBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.CompanyDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业详情: 先取证照类型 (api/dataquery/xzTypeList，每个类型一个标签)，
 * 再按统一社会信用代码取企业各类型的信息 (api/dataquery/initCompanyDetailInfo)。
 */
public class CompanyDetailsPresenter extends BasePresenter<CompanyDetailsActivity>
        implements CompanyDetailsContract.ICompanyDetailsPresenter {

    @Override
    public void getCompanyDetailsBean() {
        // The type list needs no parameters, so an empty map is sent.
        HashMap<String, Object> dataMap = new HashMap<>();
        if (isViewAttached()) {
            getView().showProgressDialog();
        }
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getLicenceTypeList(dataMap),
                new BaseObserver<BaseBean<List<CompanyDetailsBean>>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<List<CompanyDetailsBean>> mResultData) {
                        if (isViewAttached()) {
                            // A reply the server marks as unsuccessful becomes null, just like a
                            // network failure below, and the view cannot tell the two apart.
                            getView().onCompanyDetailsSuccess(mResultData.isSuccess() ? mResultData.getData() : null);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            // A failure is passed to the view as null, through the same method
                            // used for success.
                            getView().onCompanyDetailsSuccess(null);
                        }
                    }
                });
    }

    /**
     * The reply is read as a plain map; its "data" holds the groups (type, itemList), which are
     * converted here. A missing or unreadable "data" gives an empty list, never null.
     */
    @Override
    public void getDetailInfoBean(String xybsm) {
        HashMap<String, Object> dataMap = new HashMap<>();
        // A null credit code is sent as an empty string rather than left out of the request.
        dataMap.put("xybsm", xybsm == null ? "" : xybsm);
        if (isViewAttached()) {
            getView().showProgressDialog();
        }
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getDetailInfo(dataMap),
                new BaseObserver<Map<String, Object>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(Map<String, Object> mResultData) {
                        if (isViewAttached()) {
                            // Conversion and filtering happen on the callback thread before the
                            // view is called.
                            getView().onDetailInfoSuccess(toGroups(mResultData));
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            // Matches toGroups by giving an empty list on failure, so the view
                            // never receives null here.
                            getView().onDetailInfoSuccess(new ArrayList<DataQueryControllerBean>());
                        }
                    }
                });
    }

    private ArrayList<DataQueryControllerBean> toGroups(Map<String, Object> result) {
        ArrayList<DataQueryControllerBean> groups = null;
        if (result != null && result.get("data") != null) {
            try {
                Gson gson = new Gson();
                // "data" has already been parsed into generic maps and lists, so it is turned back
                // into a JSON tree and then bound to the bean type.
                groups = gson.fromJson(gson.toJsonTree(result.get("data")),
                        new TypeToken<ArrayList<DataQueryControllerBean>>() {
                        }.getType());
            } catch (RuntimeException e) {
                // A wrongly shaped "data", such as a string where a list is expected, makes Gson
                // throw a RuntimeException, and that is treated the same as missing data.
                groups = null;
            }
        }
        if (groups == null) {
            groups = new ArrayList<>();
        }
        // Groups without items would make the screen add a null list.
        for (int i = groups.size() - 1; i >= 0; i--) {
            // Walks backwards so that removing an entry does not shift the ones still to be
            // checked. For example, [A, null, B without items] becomes [A].
            if (groups.get(i) == null || groups.get(i).getItemList() == null) {
                groups.remove(i);
            }
        }
        return groups;
    }
}
