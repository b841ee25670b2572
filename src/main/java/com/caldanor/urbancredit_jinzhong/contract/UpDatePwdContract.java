/*
 * Changes the password in one call with phone, auth code and new password, and the answer arrives
 * as a BaseMagBean.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;

public interface UpDatePwdContract {

    interface IUpdatePwd extends BaseContract.IBase {
        void onUpdatePwdSuccess(BaseMagBean baseBean);
    }

    interface IUpdatePwdPresenter extends BaseContract.IBasePresenter {
        void getUpdatePwd(String userPhone, String authCode, String password);
    }
}
