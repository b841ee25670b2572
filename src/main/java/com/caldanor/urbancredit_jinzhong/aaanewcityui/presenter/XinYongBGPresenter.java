/*
 * Fetches the archive data behind a credit-report page for XinYongBGActivity. getHtmlUrl sends an
 * id and a type through Api_All and reports either the ArchiveBean or a failure back to the view.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.XinYongBGActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ArchiveBean;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.XinYongBGContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

/**
 * 信用报告
 */

public class XinYongBGPresenter extends BasePresenter<XinYongBGActivity> implements XinYongBGContract.IXinYongBGPresenter {
    @Override
    public void getHtmlUrl(String id,String type) {
        HashMap<String, String> mData = new HashMap<>();
        // The id parameter is sent under the key code, not id, and type is sent unchanged.
        mData.put("code",id);
        mData.put("type",type);

        getView().showProgressDialog();
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getArchive(mData),
                new BaseObserver<ArchiveBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        isViewAttached();
                    }

                    @Override
                    protected void callBackSuccess(ArchiveBean mResultData) {
                        if (isViewAttached()) {
                            getView().onGetHtmlUrlSuccess(mResultData);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // Failures reach the view as onGetHtmlUrlFailed with no error detail, so
                        // the activity receives nothing that distinguishes one kind of failure
                        // from another.
                        if (isViewAttached()) {
                            getView().onGetHtmlUrlFailed();
                        }
                    }
                });
    }
}
