/*
 * Presenter bound to AboutActivity that adds nothing beyond what BasePresenter provides.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activity.AboutActivity;

public class AboutPresenter extends BasePresenter<AboutActivity> {
}
