/*
 * Declares an empty presenter interface and a view interface with callbacks for auth-code sending,
 * login and fetched user data.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;
import com.caldanor.urbancredit_jinzhong.model.bean.LoginDataBean;

public interface LoginContract {
    interface ILoginPresenter extends BaseContract.IBasePresenter {

    }

    interface ILogin extends BaseContract.IBase {
        void getAuthCodeSuccess(BaseMagBean baseMagBean);
        /**
         * Failures hand over the Throwable itself, so the view decides what to show; user data has
         * no failure callback here.
         */
        void getAuthCodeFailed(Throwable e);
        void loginSuccess(LoginDataBean bean);
        void loginFailed(Throwable e);
        void getUserDataSuccess(UserDataBean userDataBean);
    }
}
