package com.caldanor.urbancredit_jinzhong.city.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface ApplyContract {

    /**
     * T is the enrolment form reply: ApplyBean for a new enrolment, UpdataApplyBean for an
     * existing one.
     */
    interface IConsult<T> extends BaseContract.IBase {
        void onAppApplySuccess(T bean);

        void onAppApplyFailed(Throwable e);

        void onAppApplyForSuccess(BaseMagBean bean);
    }

    interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getAppApply(String appId);
    }
}
