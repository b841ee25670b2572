package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.LvXingSheDetailsActivity;

/**
 * Sends no requests of its own. It only binds LvXingSheDetailsActivity to the base presenter.
 */
public class LvXingShePresenter extends BasePresenter<LvXingSheDetailsActivity> {
}
