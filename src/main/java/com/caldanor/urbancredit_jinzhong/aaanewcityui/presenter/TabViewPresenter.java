/*
 * Ties TapViewPageActivity to BasePresenter and adds no requests or state of its own.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.TapViewPageActivity;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;

public class TabViewPresenter extends BasePresenter<TapViewPageActivity> {
}
