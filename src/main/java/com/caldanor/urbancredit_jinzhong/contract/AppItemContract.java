/*
 * View and presenter interfaces that only carry the members inherited from BaseContract.
 */
package com.caldanor.urbancredit_jinzhong.contract;

public interface AppItemContract {

    interface IAppItem extends BaseContract.IBase {

    }

    interface IAppItemPresenter extends BaseContract.IBasePresenter {

    }
}
