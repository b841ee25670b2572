/*
 * Presenter bound to DravelDetailsActivity that adds nothing beyond what BasePresenter provides.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.DravelDetailsActivity;

public class DravelDetailsPresenter extends BasePresenter<DravelDetailsActivity> {
}
