package com.caldanor.urbancredit_jinzhong.contract;

/**
 * The personal red and black lists of the logged-in user.
 */
public interface GerenRedAndBlackContract {

    /**
     * The same callbacks as the public red and black lists; the presenter side is
     * HomeRedAndBlackContract.IHomeTapViewpagePresenter.
     */
    interface IHomeTapViewpage extends HomeRedAndBlackContract.IHomeTapViewpage {
    }
}
