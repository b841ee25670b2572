package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activity.LookFileActivity;

/**
 * Sends no requests of its own. It only binds LookFileActivity to the base presenter.
 */
public class LookFilePresenter extends BasePresenter<LookFileActivity> {
}
