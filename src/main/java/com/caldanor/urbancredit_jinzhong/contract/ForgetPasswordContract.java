/*
 * A view interface that receives the auth-code result as a BaseMagBean and the password-reset
 * result as a BaseBean.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;

public interface ForgetPasswordContract {

    interface IForgetPassword extends BaseContract.IBase{

        void getAuthCodeSuccess(BaseMagBean data);

        void resetPasswordSuccess(BaseBean data);
    }
}
