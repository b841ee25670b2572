/*
 * A view interface that receives consumption ids as a BaseBean of CustomIdsBean, and an untyped
 * BaseBean after they are set.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CustomIdsBean;

/**
 * 个人消费信息
 */

public interface ConsumeContract {

    interface IConsume extends BaseContract.IBase {
        void getCustomIdsSuccess(BaseBean<CustomIdsBean> bean);

        void setCustomIdsSuccess(BaseBean bean);
    }
}
