/*
 * Loads one page of records for SuangThreeFragment from the third tab endpoint through Api_All and
 * filters them by the name sent under "xdrMc". The fragment receives the rows through
 * onHomeItemSuccess, null when the server reports no success, or onHomeItemFail on a transport
 * error. The response type HomeTapViewPageDataThreeBean is the only difference from the first-tab
 * presenter.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.shuanggongshi.SuangThreeFragment;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.HomeTapViewpageThreeContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataThreeBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class HomeTapViewPageThreePresenter extends BasePresenter<SuangThreeFragment> implements HomeTapViewpageThreeContract.IHomeTapViewpagePresenter {

    @Override
    public void getHomeTapViewPageData(String page, String pageSize, String name) {
        // The map is sent without Gson serialization or the common parameters.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("page", page);
        dataMap.put("pageSize", pageSize);
        dataMap.put("xdrMc", name);

        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHomeTapViewPageDataThree(dataMap), new BaseObserver<BaseBean<HomeTapViewPageDataThreeBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<HomeTapViewPageDataThreeBean> mResultData) {
                // The early return skips all view calls once the fragment has detached.
                if (!isViewAttached()) {
                    return;
                }
                // Only isSuccess() is checked: on success the rows are passed as they are, so zero
                // rows arrive as an empty list. An unsuccessful response gives null, and the
                // fragment can tell these two cases apart.
                if (mResultData.isSuccess()) {
                    getView().onHomeItemSuccess(mResultData.getData().getRows());
                }else {
                    getView().onHomeItemSuccess(null);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // Transport errors take a separate path from the null result above, so the
                // fragment can show an error state instead of an empty list.
                if (isViewAttached()) {
                    getView().onHomeItemFail();
                }
            }
        });
    }
}
