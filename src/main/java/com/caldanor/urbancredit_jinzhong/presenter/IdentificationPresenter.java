/*
 * Empty presenter typed to IdentificationActivity; all behaviour comes from BasePresenter.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activity.IdentificationActivity;

public class IdentificationPresenter extends BasePresenter<IdentificationActivity> {
}
