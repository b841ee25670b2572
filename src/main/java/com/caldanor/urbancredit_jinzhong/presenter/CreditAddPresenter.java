/*
 * Presenter bound to CreditAddActivity that adds nothing beyond what BasePresenter provides.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.CreditAddActivity;

public class CreditAddPresenter extends BasePresenter<CreditAddActivity> {
}
