/*
 * Loads a page of messages and deletes a message by id for MsgListActivity, each through one
 * network call built from ApiService via Api_Fraction. Each call fills a string map of request
 * fields and hands the service call and a BaseObserver to Api_Fraction.addNetWork. A successful
 * result is passed back to the view only while it is still attached. The complete and failure
 * callbacks here have empty bodies.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.MsgListContract;
import com.caldanor.urbancredit_jinzhong.model.bean.MsgTypeDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.MsgListActivity;

import java.util.HashMap;

public class MsgListPresenter extends BasePresenter<MsgListActivity> implements MsgListContract.IMsgListPresenter {
    @Override
    public void getMsgList(int page) {
        // Page size is fixed at 10 and pageNum is the caller's page as text, so page 3 sends
        // pageSize=10 and pageNum=3.
        HashMap<String, String> mData = new HashMap<>();
        mData.put("pageSize","10");
        mData.put("pageNum",""+page);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getMsgTypeList(mData), new BaseObserver<MsgTypeDataBean>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(MsgTypeDataBean mResultData) {
                // The reply can arrive after the screen is gone, so the view is checked before it
                // is used.
                if (isViewAttached()){
                    getView().onMsgTypeListSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }

    @Override
    public void getDelectMssage(String MessageId) {
        HashMap<String, String> mData = new HashMap<>();
        // String concatenation turns a null id into the text "null" instead of throwing.
        mData.put("id",""+MessageId);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getDelectMssage(mData), new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseMagBean mResultData) {
                if (isViewAttached()){
                    getView().onDelectMssageSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }


}
