/*
 * Pairs a view that receives weather as a BaseBean of String, or a Throwable on failure, with a
 * presenter whose getData takes no arguments.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;

public interface FindContract {

    interface IFind extends BaseContract.IBase {

        void getWeatherSuccess(BaseBean<String> bean);

        void getWeatherFailed(Throwable t);
    }


    interface IFindpresenter extends BaseContract.IBasePresenter {

        void getData();

    }
}
