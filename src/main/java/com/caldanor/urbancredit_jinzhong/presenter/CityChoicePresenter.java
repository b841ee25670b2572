/*
 * Looks up cities for CityChoiceActivity, optionally filtered by name, and delivers the
 * CityDataBean to the view or a network-error alert on failure. The map of time and name is
 * serialized with fastjson, wrapped by RequestParamsUtil.getDefaultRequestBean and sent through
 * Api_Fraction.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.CityChoiceContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CityDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.CityChoiceActivity;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import java.util.HashMap;

public class CityChoicePresenter extends BasePresenter<CityChoiceActivity> implements CityChoiceContract.ICityChoicePresenter {
    @Override
    public void getCityData(String name) {
        // Showing the dialog does not check attachment, so the activity must be attached at
        // start.
        getView().showProgressDialog();
        HashMap<String, String> mData = new HashMap<>();
        // The time value is taken fresh for each call and is always sent.
        mData.put("time", "" + TimeUtils.getRequestTime());
        // An empty name leaves the key out, so the JSON carries only time. For example,
        // getCityData("") sends just the time field, while a name adds a second field.
        if (!StringUtils.isEmpty(name)) {
            mData.put("name", name);
        }
        String data = JSON.toJSONString(mData);
        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getCityData(RequestParamsUtil.getDefaultRequestBean(data)), new BaseObserver<BaseBean<CityDataBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<CityDataBean> mResultData) {
                // isSuccess() is not checked here, so the view receives getData() from any reply
                // that reaches callBackSuccess.
                if (isViewAttached()) {
                    getView().onCityDataSuccess(mResultData.getData());
                }
            }

            // The view has no error callback, so a failure is shown as a network error.
            @Override
            protected void callBackFailed(Throwable e) {
                // The alert is shown without an attachment check, even when the activity is gone.
                AlertUtils.showNetworkError();
            }


        });
    }
}
