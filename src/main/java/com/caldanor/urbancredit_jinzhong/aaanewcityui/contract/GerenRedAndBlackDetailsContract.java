/*
 * Declares empty presenter and view interfaces that add nothing to what BaseContract already
 * requires.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface GerenRedAndBlackDetailsContract {

    interface IHomeItemPresenter extends BaseContract.IBasePresenter {
    }

    public interface IHomeItem extends BaseContract.IBase {
    }
}
