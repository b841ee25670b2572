/*
 * Declares a view interface that adds nothing to BaseContract.IBase.
 */
package com.caldanor.urbancredit_jinzhong.contract;

/**
 * 失信个人主体详情
 */

public interface BreakPerDetailContract {

    interface IBreakPerDetail extends BaseContract.IBase {

    }
}
