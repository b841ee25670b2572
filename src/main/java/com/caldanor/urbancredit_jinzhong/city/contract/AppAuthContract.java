/*
 * Pairs a view that receives the result of an app authorization with a presenter that requests it.
 */
package com.caldanor.urbancredit_jinzhong.city.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.AppIsAuthBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface AppAuthContract {

    interface IConsult extends BaseContract.IBase {
        void onAppAuthSuccess(AppIsAuthBean bean);

        void onAppAuthFailed(Throwable e);
    }

    interface IConsultPresenter extends BaseContract.IBasePresenter {
        /**
         * Both values go as strings, so callers convert numeric ids before calling.
         */
        void getAppAuth(String appId, String isAuth);
    }
}
