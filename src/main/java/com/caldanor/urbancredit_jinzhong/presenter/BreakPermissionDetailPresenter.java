/*
 * Binds BreakPermissionDetailActivity to BasePresenter and adds no requests, state or methods of
 * its own, relying wholly on the base class.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activity.BreakPermissionDetailActivity;

public class BreakPermissionDetailPresenter extends BasePresenter<BreakPermissionDetailActivity> {
}
