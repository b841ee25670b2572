/*
 * Pairs a view that receives the autonym result, its Throwable failure and a UserDataBean with a
 * presenter that submits a user name and user ID.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;

/**
 * 实名认证的修改
 */

public interface AutonymContract {

    interface IAutonym extends BaseContract.IBase {
        void onAutonymSuccess(BaseMagBean response);
        void onAutonymFailed(Throwable t);
        void getUserDataSuccess(UserDataBean response);
    }

    interface IAutonymPresenter extends BaseContract.IBasePresenter {

        void getAutonym(String userName, String userID);

    }

}
