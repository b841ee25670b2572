/*
 * Declares a presenter side with no methods and no view side.
 */
package com.caldanor.urbancredit_jinzhong.contract;

public interface RecyclerTestContract {

    interface IRecyclerTestPresenter extends BaseContract.IBasePresenter {
    }
}
