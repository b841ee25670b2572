/*
 * Binds ChengNuoListActivity to BasePresenter and adds no requests or state of its own.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.ChengNuoListActivity;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;

public class ChengNuoListPresenter extends BasePresenter<ChengNuoListActivity> {
}
