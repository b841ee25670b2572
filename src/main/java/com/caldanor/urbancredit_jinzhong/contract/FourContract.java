/*
 * Pairs a view that has success and Throwable failure callbacks for an untyped BaseBean with a
 * presenter whose getData takes no arguments.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;

public interface FourContract {


    interface IFour extends BaseContract.IBase {

        //在运行Activity中执行
        void getDataSuccess(BaseBean response);
        //在运行Activity中执行
        void getDataFailed(Throwable t);
    }


    interface IFourPresenter extends BaseContract.IBasePresenter {

        void getData();
    }
}
