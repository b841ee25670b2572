/*
 * Presenter bound to the ActivityDetails view; it adds no requests of its own.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.ActivityDetails;

public class ActivityDetailsPresenter extends BasePresenter<ActivityDetails> {
}
