package com.caldanor.urbancredit_jinzhong.city.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UpdataApplyBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface CityActivityMyDeailsContract {

    /**
     * The detail of an activity plus the user's enrolment in it. Failures of the enrolment
     * requests (form, resubmit, cancel) all arrive in onAppApplyFailed.
     */
    interface IConsult extends CityActivityDeailsContract.IConsult, ApplyContract.IConsult<UpdataApplyBean> {
        void onCancelEnrollSuccess(BaseMagBean bean);
    }

    interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getActivityDetail(String activityId);

        void getAppApply(String appId, String enrollRecordId);
    }
}
