/*
 * Fetches the user-help list for UserHelperActivity. getUserHelp puts the current request time
 * into a map and serializes it to JSON with Gson. RequestParamsUtil turns that JSON string into
 * the final parameter map, which is sent through ApiService.getUserHelp via Api_Fraction.
 * BaseObserver callbacks pass success or failure back to the activity, but only while it is still
 * attached.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ListBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UserHelpBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.UserHelperActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import java.util.HashMap;

public class UserHelperPresenter extends BasePresenter<UserHelperActivity> {

    public void getUserHelp(){
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        Gson gson = new Gson();
        String requestNoEncode = gson.toJson(dataMap);
        // RequestParamsUtil gets the JSON string, not the map, so any new field has to go into
        // dataMap before the toJson call.
        HashMap<String, String> requestParams = RequestParamsUtil.getDefaultRequestBean(requestNoEncode);
        // callBackComplete is empty, so this request never shows or hides a progress dialog.
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getUserHelp(requestParams), new BaseObserver<BaseBean<ListBean<UserHelpBean>>>(getView()) {
            @Override
            protected void callBackComplete() {
            }

            @Override
            protected void callBackSuccess(BaseBean<ListBean<UserHelpBean>> baseBean) {
                // The activity may be gone by the time the response arrives, so this check keeps
                // the callback from touching a detached view.
                if (isViewAttached()){
                    getView().getUserHelpSuccess(baseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()){
                    // The Throwable is passed on unchanged, so the activity can decide how to
                    // report the error.
                    getView().getUserHelperFailed(e);
                }
            }
        });
    }
}
