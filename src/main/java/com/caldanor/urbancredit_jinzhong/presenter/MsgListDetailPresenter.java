/*
 * Handles one message screen with two unrelated requests. getMsgDetailList fetches a message by id
 * and passes the result straight to the activity. updateMsgState sends a code wrapped in the
 * default request bean, and its result is not passed on. Completion and failure are ignored for
 * both.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.MsgListDetailContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.MsgListDetailBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.MsgListDetailActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;

import java.util.HashMap;

public class MsgListDetailPresenter extends BasePresenter<MsgListDetailActivity> implements MsgListDetailContract.IMsgListDetailPresenter {


    @Override
    public void getMsgDetailList(String messageId) {
        // The id is sent as a plain map entry, with no JSON wrapping, unlike updateMsgState below.
        HashMap<String, String> mData = new HashMap<>();
        mData.put("id", messageId);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getMsgDetailList(mData), new BaseObserver<MsgListDetailBean>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(MsgListDetailBean mResultData) {
                // The result is passed without an isViewAttached check, so this call assumes the
                // activity is still attached.
                getView().onMsgDetailSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }

    @Override
    public void updateMsgState(String code) {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("code", code);
        String data = JSON.toJSONString(mData);
        // The code is JSON-encoded with fastjson and wrapped by getDefaultRequestBean before it is
        // sent.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).updateMsgState(RequestParamsUtil.getDefaultRequestBean(data)), new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean mResultData) {
                if (isViewAttached()) {
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }
}
