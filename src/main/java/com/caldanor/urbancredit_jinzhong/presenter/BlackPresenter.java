/*
 * Binds BlackPageActivity to BasePresenter and adds no requests, state or methods of its own.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.BlackPageActivity;

public class BlackPresenter extends BasePresenter<BlackPageActivity> {
}
