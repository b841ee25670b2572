package com.caldanor.urbancredit_jinzhong.contract;

/**
 * The view side is FindContract.IFind: both calls report through getWeatherSuccess and
 * getWeatherFailed.
 */
public interface ThirdContract {

    interface IThirdPresenter extends BaseContract.IBasePresenter {
        void getWeather();

        void getThing();
    }
}
