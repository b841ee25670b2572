package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;

public interface UpDateSendPwdContract {

    /**
     * getUpdatePwd checks the phone and the code (app/sms/verifyPhoneAndCode) and reports
     * through onUpdatePwdSuccess; getUpdatePhone reports through onUpdatePhoneSuccess.
     */
    interface IUpdateSendPwd extends BaseContract.IBase {
        void onSendNoteSuccess(BaseMagBean baseBean);

        void onUpdatePwdSuccess(BaseMagBean baseBean);

        void onUpdatePhoneSuccess(BaseMagBean baseBean);
    }

    interface IUpdateSendPwdPresenter extends BaseContract.IBasePresenter {
        void getSendNote(String phone);

        void getUpdatePwd(String userPhone, String authCode);
    }
}
