/*
 * A view interface that receives saved hobbies as a BaseBean of LastHobbysBean, and an untyped
 * BaseBean after hobbies are set.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.LastHobbysBean;

/**
 * 选择爱好
 */

public interface ChooseHobbyContract {

    interface IChooseHobby extends BaseContract.IBase {
        void getHobbysSuccess(BaseBean<LastHobbysBean> bean);

        void setHobbysSuccess(BaseBean bean);
    }
}
