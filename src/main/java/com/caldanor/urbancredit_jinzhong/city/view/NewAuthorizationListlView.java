/*
 * Same shape as AuthorizationListlView, except the success callback carries a
 * NewAuthorizationListBean; the presenter request is still getAuthorizationList, keyed by user
 * name.
 */
package com.caldanor.urbancredit_jinzhong.city.view;

import com.caldanor.urbancredit_jinzhong.city.bean.NewAuthorizationListBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface NewAuthorizationListlView {


    interface IConsult extends BaseContract.IBase {

        //获取授权列表信息
        void getAuthorizationListSuccess(NewAuthorizationListBean response);
        //获取授权列表信息
        void getAuthorizationListFailed(Throwable t);
    }


    interface IConsultPresenter extends BaseContract.IBasePresenter {

        //获取授权列表信息
        void getAuthorizationList(String userName);

    }
}
