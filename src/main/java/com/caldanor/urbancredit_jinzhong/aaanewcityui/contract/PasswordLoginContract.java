/*
 * Declares view callbacks for password login, which deliver a LoginNewBean on success or the
 * Throwable on failure, plus a callback for fetched user data; no presenter interface is declared
 * here.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.LoginNewBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface PasswordLoginContract {
    interface IPasswordLogin extends BaseContract.IBase {
        void passwordLoginSuccess(LoginNewBean bean);
        void passwordLoginFailed(Throwable e);
        void getUserDataSuccess(UserDataBean userDataBean);
    }
}
