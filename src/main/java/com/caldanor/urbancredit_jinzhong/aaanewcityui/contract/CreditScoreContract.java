/*
 * Pairs a credit-score request built from a String-to-String map with two callbacks: a success
 * callback that delivers one DingXiangFenBean rather than a list, and a fail callback with no
 * argument.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.contract.BaseContract;
import com.caldanor.urbancredit_jinzhong.model.bean.DingXiangFenBean;

import java.util.HashMap;

public interface CreditScoreContract {

    interface ICreditScorePresenter extends BaseContract.IBasePresenter {
        void getCreditScoreData(HashMap<String, String> hashMap);
    }

    interface ICreditScore extends BaseContract.IBase {
        void onCreditScoreSuccess(DingXiangFenBean mCreditScoreListBean);
        void onCreditScoreFail();
    }
}
