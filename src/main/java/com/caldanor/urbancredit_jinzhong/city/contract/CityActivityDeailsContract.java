/*
 * Pairs the activity-detail view, which is told of success or failure, with the presenter that
 * fetches the detail of one activity.
 */
package com.caldanor.urbancredit_jinzhong.city.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.ActivityDetailBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface CityActivityDeailsContract {

    interface IConsult extends BaseContract.IBase {
        void onActivityDetailSuccess(ActivityDetailBean bean);

        void onActivityDetailFailed(Throwable e);
    }

    interface IConsultPresenter extends BaseContract.IBasePresenter {
        /**
         * The activity id is passed as a string; the reply arrives in onActivityDetailSuccess.
         */
        void getActivityDetail(String activityId);
    }
}
