/*
 * Fetches one page of red-list or black-list records for RedAndBlackFragment, filtered by a search
 * text. getHomeTapViewPageData picks the endpoint from type and sends the page, page size and
 * search text through Api_All. The fragment receives the list through onHomeItemSuccess, null when
 * there is nothing to show, or onHomeItemFail on a transport error. Both branches use identical
 * observer logic, so a change to one branch usually belongs in the other as well.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.RedAndBlackFragment;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.HomeRedAndBlackContract;
import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackListBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class HomeRedAndBlackPresenter extends BasePresenter<RedAndBlackFragment> implements HomeRedAndBlackContract.IHomeTapViewpagePresenter {

    @Override
    public void getHomeTapViewPageData(String type,String page, String pageSize, String name) {
        // The map goes out as it is, without Gson or common parameters, and the name argument is
        // sent under the key "searchContent".
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("page", page);
        dataMap.put("pageSize", pageSize);
        dataMap.put("searchContent", name);
        // Only the exact string "red" selects the red endpoint; every other value goes to the
        // black list, and a null type throws a NullPointerException here.
        if(type.equals("red")){
            Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHomeRedData(dataMap), new BaseObserver<RedAndBlackListBean>(getView()) {
                @Override
                protected void callBackComplete() {
                    if (isViewAttached()) {
                        getView().hideProgressDialog();
                    }
                }

                // The list is forwarded only when code is 0, data is present and the list is
                // non-empty. For example, code 0 with zero entries, or any non-zero code, gives
                // the fragment null, which it can show as "no results" rather than as an error.
                @Override
                protected void callBackSuccess(RedAndBlackListBean mResultData) {
                    if (isViewAttached()) {
                        if(mResultData.getCode()==0&&mResultData.getData()!=null&&mResultData.getData().getList().size()>0){
                            getView().onHomeItemSuccess(mResultData.getData().getList());
                        }else {
                            getView().onHomeItemSuccess(null);
                        }
                    }
                }

                // Transport errors reach the fragment as onHomeItemFail, kept apart from the null
                // result that means an empty page.
                @Override
                protected void callBackFailed(Throwable e) {
                    if (isViewAttached()) {
                        getView().onHomeItemFail();
                    }
                }
            });
        }else {
            Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHomeBlackData(dataMap), new BaseObserver<RedAndBlackListBean>(getView()) {
                @Override
                protected void callBackComplete() {
                    if (isViewAttached()) {
                        getView().hideProgressDialog();
                    }
                }

                // Same rule as the red branch: code 0 with a non-empty list yields the list, and
                // anything else yields null.
                @Override
                protected void callBackSuccess(RedAndBlackListBean mResultData) {
                    if (isViewAttached()) {
                        if(mResultData.getCode()==0&&mResultData.getData()!=null&&mResultData.getData().getList().size()>0){
                            getView().onHomeItemSuccess(mResultData.getData().getList());
                        }else {
                            getView().onHomeItemSuccess(null);
                        }
                    }
                }

                @Override
                protected void callBackFailed(Throwable e) {
                    if (isViewAttached()) {
                        getView().onHomeItemFail();
                    }
                }
            });
        }
    }
}
