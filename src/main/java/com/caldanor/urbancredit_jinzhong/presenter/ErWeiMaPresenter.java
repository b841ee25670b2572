/*
 * Presenter bound to ErWeiMaActivity that adds nothing beyond what BasePresenter provides.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.ErWeiMaActivity;

public class ErWeiMaPresenter extends BasePresenter<ErWeiMaActivity> {
}
