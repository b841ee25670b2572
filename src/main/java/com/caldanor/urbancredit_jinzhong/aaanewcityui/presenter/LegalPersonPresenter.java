/*
 * Runs a paged search of legal-person credit records and reports the result to
 * LegalPersonActivity. A progress dialog is shown before the request and hidden in the completion
 * callback. On success, code 0 delivers the rows and any other code delivers null. On failure, the
 * error message goes to onError.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LegalPersonActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.LegalPersonContract;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.ServiceLegalPersonBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class LegalPersonPresenter extends BasePresenter<LegalPersonActivity> implements LegalPersonContract.IegalPersonPresenter {
    @Override
    public void getLegalPersonBean(String keyWord, String page, String pageSize) {
        // The dialog is shown only if the activity is attached; the request is sent either way.
        if (isViewAttached()) {
            getView().showProgressDialog();
        }
        HashMap<String, Object> mData = new HashMap<>();
        // app_type is always sent as "1".
        mData.put("app_type", "1");
        // keyWord is sent as the search text. The page and page size are sent as given.
        mData.put("searchContent", keyWord);
        mData.put("page", page);
        mData.put("pageSize", pageSize);
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getCreditCodeList(mData),
                new BaseObserver<ServiceLegalPersonBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(ServiceLegalPersonBean mResultData) {
                        if (isViewAttached()) {
                            // Any nonzero code yields null, so onLegalPersonListSuccess must
                            // accept a null list.
                            if (mResultData.getCode() != 0) {
                                getView().onLegalPersonListSuccess(null);
                            } else {
                                getView().onLegalPersonListSuccess(mResultData.getRows());

                            }

                        }

                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // Base failure handling runs first; then the message goes to the view if
                        // it is still attached.
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().onError(e.getMessage());

                        }
                    }
                });
    }
}
