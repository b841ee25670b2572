/*
 * Pairs a request that removes an authorization, identified by a String id, with view callbacks
 * for its BaseMagBean success and its Throwable failure.
 */
package com.caldanor.urbancredit_jinzhong.city.view;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface UnAuthorizationlView {

    interface IConsult extends BaseContract.IBase {

        //解除授权列表信息
        void getUnAuthorizationSuccess(BaseMagBean response);
        //解除授权列表信息
        void getUnAuthorizationFailed(Throwable t);
    }


    interface IConsultPresenter extends BaseContract.IBasePresenter {

        //解除授权列表信息
        void getUnAuthorization(String id);

    }
}
