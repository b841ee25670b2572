/*
 * A view interface for contact info: it receives the loaded ContactInfoBean, the untyped update
 * result, and the Throwable when an update fails.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ContactInfoBean;

/**
 * 获取联系信息
 */

public interface ContactInfoContract {

    interface IContractInfo extends BaseContract.IBase {
        void getContactInfoSuccess(BaseBean<ContactInfoBean> bean);

        void updateContactInfoSuccess(BaseBean bean);

        void updateContactInfoFailed(Throwable t);
    }
}
