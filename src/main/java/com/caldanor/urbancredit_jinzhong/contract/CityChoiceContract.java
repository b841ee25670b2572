/*
 * Pairs a city-choice view, which receives CityDataBean and fills names and sort order, with a
 * presenter that requests city data by city name.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.CityDataBean;

public interface CityChoiceContract {

    interface ICityChoice extends BaseContract.IBase{
        void onCityDataSuccess(CityDataBean data);

        void fillNameAndSort();
    }

    interface ICityChoicePresenter extends BaseContract.IBasePresenter {

        void getCityData(String cityName);
    }
}
