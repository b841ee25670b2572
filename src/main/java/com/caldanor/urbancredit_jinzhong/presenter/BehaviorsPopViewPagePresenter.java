/*
 * Loads one page of rows for BehaviorsPopFragment through Api_All and reports either the rows or a
 * failure to the fragment.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.HomeTapViewpageContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataOneBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.fragmenthushi.BehaviorsPopFragment;

import java.util.HashMap;

public class BehaviorsPopViewPagePresenter extends BasePresenter<BehaviorsPopFragment> implements HomeTapViewpageContract.IHomeTapViewpagePresenter {

    @Override
    public void getHomeTapViewPageData(String page, String pageSize, String name) {
        // page and pageSize are passed through as strings, and name is sent under the key xdrMc.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("page",page);
        dataMap.put("pageSize", pageSize);
        dataMap.put("xdrMc", name);
        // No Disposable consumer is passed here, so this request never shows the progress dialog,
        // yet completion still hides it.
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHomeTapViewPageDataOne(dataMap), new BaseObserver<BaseBean<HomeTapViewPageDataOneBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<HomeTapViewPageDataOneBean> mResultData) {
                // When the body reports isSuccess() false, neither onHomeItemSuccess nor
                // onHomeItemFail is called, so the fragment gets only the dialog hide.
                if (isViewAttached() && mResultData.isSuccess()) {
                    getView().onHomeItemSuccess(mResultData.getData().getRows());
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached())
                    getView().onHomeItemFail();
            }
        });
    }
}
