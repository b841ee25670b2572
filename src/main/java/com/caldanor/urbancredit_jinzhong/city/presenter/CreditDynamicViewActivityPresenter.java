/*
 * Presenter bound to CreditDynamicViewPageActivity that adds nothing to what BasePresenter
 * supplies.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CreditDynamicViewPageActivity;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;

public class CreditDynamicViewActivityPresenter extends BasePresenter<CreditDynamicViewPageActivity> {

}
