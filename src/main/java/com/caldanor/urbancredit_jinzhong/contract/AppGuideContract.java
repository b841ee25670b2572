/*
 * Declares view and presenter interfaces with no members beyond those inherited from BaseContract.
 */
package com.caldanor.urbancredit_jinzhong.contract;

public interface AppGuideContract {

    interface IAppGuide extends BaseContract.IBase{

    }

    interface IAppGuidePresenter extends BaseContract.IBasePresenter {

    }
}
