/*
 * Binds TwoPublicityViewPageActivity to BasePresenter without adding any requests or state of its
 * own.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.TwoPublicityViewPageActivity;

public class TwoPublicityViewPresenter extends BasePresenter<TwoPublicityViewPageActivity> {

}
