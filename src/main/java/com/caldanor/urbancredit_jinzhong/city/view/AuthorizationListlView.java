/*
 * Pairs a screen's callbacks for an authorization list, a success carrying an
 * AuthorizationListBean and a failure carrying the Throwable, with a presenter request keyed by
 * user name. Both extend the shared interfaces in BaseContract.
 */
package com.caldanor.urbancredit_jinzhong.city.view;

import com.caldanor.urbancredit_jinzhong.city.bean.AuthorizationListBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface AuthorizationListlView {


    interface IConsult extends BaseContract.IBase {

        //获取授权列表信息
        void getAuthorizationListSuccess(AuthorizationListBean response);
        //获取授权列表信息
        void getAuthorizationListFailed(Throwable t);
    }


    interface IConsultPresenter extends BaseContract.IBasePresenter {

        //获取授权列表信息
        void getAuthorizationList(String userName);

    }
}
