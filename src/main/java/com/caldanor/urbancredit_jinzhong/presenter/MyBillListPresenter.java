/*
 * Requests one page of the user's bills for MyBillListActivity and reports both success and
 * failure back to it, together with the refresh flag. The request body is built in two steps. A
 * time stamp is serialized to JSON and wrapped by RequestParamsUtil.getDefaultRequestBean, then
 * the page number is added to the returned map.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.google.gson.Gson;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.MyBillListContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BillDataBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.activity.MyBillListActivity;
import com.caldanor.urbancredit_jinzhong.utils.RequestParamsUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import java.util.HashMap;

public class MyBillListPresenter extends BasePresenter<MyBillListActivity> implements MyBillListContract.IMyBillListPresenter {

    public void getBillData(int currentPage, boolean isRefresh) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        // page goes into the outer map after the JSON string was made, so it travels as its own
        // field and not inside the JSON.
        defaultRequestBean.put("page", "" + currentPage);
        Api_Fraction.addNetWork(Api_Fraction.getInstance()
                        .buildService(ApiService.class)
                        .getMyBill(defaultRequestBean),
                new BaseObserver<BaseBean<BillDataBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<BillDataBean> billDataBeanBaseBean) {
                        if (isViewAttached()) {
                            // isRefresh is captured from the call and passed through unchanged, so
                            // the view can tell a refresh from a load of a further page.
                            getView().getBillSuccess(billDataBeanBaseBean, isRefresh);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            getView().getBillFailed(e, isRefresh);
                        }
                    }
                }
        );
    }

    public void goPay() {
        isViewAttached();
    }
}
