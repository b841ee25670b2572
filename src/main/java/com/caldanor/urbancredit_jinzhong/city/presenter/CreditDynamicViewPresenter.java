/*
 * Loads one page of credit-news items for a column code and delivers them to
 * CreditDynamicFragment. It sends its string parameters through Api_All with a BaseObserver tied
 * to the fragment. On success it forwards the bean, or null when the response code is -1.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.CreditDynamicContract;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;
import com.caldanor.urbancredit_jinzhong.ui.fragmenthushi.CreditDynamicFragment;

import java.util.HashMap;

public class CreditDynamicViewPresenter  extends BasePresenter<CreditDynamicFragment> implements CreditDynamicContract.ICreditDynamicPresenter {
    @Override
    public void getCreditDynamicData(String page, String pageSize, String columnCode) {
        // The progress dialog is shown only for the column code "xydt_gsdt", but callBackComplete
        // hides it for every column code.
        if("xydt_gsdt".equals(columnCode)){
            // This call has no isViewAttached check, so it relies on the view being attached when
            // getCreditDynamicData is called.
            getView().showProgressDialog();
        }
        HashMap<String, String> mData = new HashMap<>();
        mData.put("columnCode", columnCode);
        mData.put("page", page);
        mData.put("pageSize", pageSize);
        // Api_All.addNetWork is called here without a subscribe-time consumer, unlike the
        // Api_Fraction calls in the other presenters.
        Api_All.addNetWork(Api_All.getInstance().buildService(ApiService.class).getHorseNewsData(mData), new BaseObserver<NewsDataBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if(isViewAttached()){
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(NewsDataBean newsDataBean) {
                if(isViewAttached()){
                    // A code of -1 counts as no data, and the fragment gets null, so
                    // onCreditDynamicSuccess must accept null; any other code, for example 0,
                    // passes the bean through unchanged.
                    if(newsDataBean.getCode()!=-1){
                        getView().onCreditDynamicSuccess(newsDataBean);
                    }else {
                        getView().onCreditDynamicSuccess(null);
                    }

                }
            }

        });


    }
}
