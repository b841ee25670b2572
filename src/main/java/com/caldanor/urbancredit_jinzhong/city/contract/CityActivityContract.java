package com.caldanor.urbancredit_jinzhong.city.contract;

import com.caldanor.urbancredit_jinzhong.base.CityActivityBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface CityActivityContract {

    /**
     * Both the full list and the user's own enrolments arrive here.
     */
    interface IConsult extends BaseContract.IBase {
        void onCityActivityListSuccess(CityActivityBean bean);
    }

    interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getCityActivityList(String pageNum, String pageSize);
    }
}
