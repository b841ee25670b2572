/*
 * Presenter bound to AppealSuccessActivity, with no behaviour beyond BasePresenter.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppealSuccessActivity;

public class AppealSuccessPresenter extends BasePresenter<AppealSuccessActivity> {
}
