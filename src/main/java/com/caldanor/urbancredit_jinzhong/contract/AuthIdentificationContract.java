/*
 * Declares a view callback that receives an identification result as a BaseBean wrapping an
 * IdentifyBean.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.IdentifyBean;

public interface AuthIdentificationContract {

    interface IAuthIdentification extends BaseContract.IBase {
        void identifySuccess(BaseBean<IdentifyBean> bean);
    }
}
