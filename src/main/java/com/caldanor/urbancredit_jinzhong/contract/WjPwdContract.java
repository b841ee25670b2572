/*
 * Resets a forgotten password in two calls: getSendNote for the phone, then getUpdatePwd with the
 * resulting code. Each call answers with a BaseMagBean.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;

public interface WjPwdContract {

    interface IWjPwd extends BaseContract.IBase {
        void onSendNoteSuccess(BaseMagBean baseBean);

        void onUpdatePwdSuccess(BaseMagBean baseBean);
    }

    /**
     * Note the argument order of getUpdatePwd: phone, password, code.
     */
    interface IWjPwdPresenter extends BaseContract.IBasePresenter {
        void getSendNote(String phone);

        void getUpdatePwd(String telephone, String passWord, String code);
    }
}
