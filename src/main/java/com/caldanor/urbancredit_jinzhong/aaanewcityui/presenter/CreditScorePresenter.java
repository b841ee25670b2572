/*
 * Requests credit score data through the Api_Fraction client rather than Api_All. It shows a
 * progress dialog until the call completes and passes the raw response bean to the activity.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CreditScoreActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.CreditScoreContract;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.model.bean.DingXiangFenBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.model.retrofit.observer.BaseObserver;

import java.util.HashMap;

public class CreditScorePresenter extends BasePresenter<CreditScoreActivity> implements CreditScoreContract.ICreditScorePresenter
{
    @Override
    public void getCreditScoreData(HashMap<String, String> dataMap)
    {
        // Shown without checking isViewAttached, so the view is expected to exist when this is
        // called.
        getView().showProgressDialog();

        Api_Fraction.addNetWork(Api_Fraction.getInstance().buildService(ApiService.class).getIntegration(dataMap), new BaseObserver<DingXiangFenBean>(getView())
        {
            @Override
            protected void callBackSuccess(DingXiangFenBean mResultData)
            {
                // No code check is made, so the activity receives the bean even when the server
                // reports an error and has to inspect it itself.
                if (isViewAttached())
                {
                    getView().onCreditScoreSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e)
            {

                if (isViewAttached()) {
                    getView().onCreditScoreFail();
                }
            }

            @Override
            protected void callBackComplete() {
                // Hides the dialog after both success and failure.
                if (isViewAttached())
                {
                    getView().hideProgressDialog();
                }
            }

        });
    }
}
