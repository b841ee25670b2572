package com.caldanor.urbancredit_jinzhong.city.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface PinlessPhoneContract {

    interface IConsult extends BaseContract.IBase {
        void onBindPhoneSuccess(BaseMagBean baseBean);

        void onBindPhoneFailed(Throwable e);

        /**
         * The reply carries the requestId that the binding request sends back.
         */
        void getAuthCodeSuccess(BaseMagBean baseBean);
    }

    /**
     * Binds the phone: telephone, the SMS code and the requestId of the sent code.
     */
    interface IConsultPresenter extends BaseContract.IBasePresenter {
        void bindPhone(String telephone, String v_code, String requestId);
    }
}
