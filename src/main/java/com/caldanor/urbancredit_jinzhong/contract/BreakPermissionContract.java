/*
 * A view interface with no members except those it inherits from BaseContract.IBase.
 */
package com.caldanor.urbancredit_jinzhong.contract;

/**
 * 失信个人&企业
 */

public interface BreakPermissionContract {

    interface IBreakPermission extends BaseContract.IBase {

    }
}
