/*
 * Declares an empty presenter interface and view callbacks for sending a verification note,
 * registering and receiving user data.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.RegisterBean;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface RegisterContract {


    interface IRegisterPresenter extends BaseContract.IBasePresenter {

    }

    interface IRegister extends BaseContract.IBase {
        void getSendNoteSuccess(BaseMagBean baseMagBean);
        void getSendNoteFailed(Throwable e);
        /**
         * There are two success callbacks, one carrying a BaseMagBean and one a RegisterBean,
         * while registerFailed serves both.
         */
        void registerSuccess(BaseMagBean baseMagBean);
        void registerNewSuccess(RegisterBean bean);
        void registerFailed(Throwable e);
        void getUserDataSuccess(UserDataBean userDataBean);
    }
}
