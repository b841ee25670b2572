/*
 * Ties RecyclerTestActivity to the RecyclerTestContract presenter interface and adds no members
 * beyond those of BasePresenter.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.contract.RecyclerTestContract;
import com.caldanor.urbancredit_jinzhong.ui.activity.RecyclerTestActivity;

public class RecyclerTestPresenter extends BasePresenter<RecyclerTestActivity> implements RecyclerTestContract.IRecyclerTestPresenter {
}
