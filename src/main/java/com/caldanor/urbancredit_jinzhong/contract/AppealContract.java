/*
 * Holds only a view interface, which receives the appeal result as a BaseBean and the auth-code
 * result as a BaseMagBean.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;

public interface AppealContract {
    interface IAppeal extends BaseContract.IBase {
        void appealSuccess(BaseBean data);
        void getAuthCodeSuccess(BaseMagBean data);
    }

}
