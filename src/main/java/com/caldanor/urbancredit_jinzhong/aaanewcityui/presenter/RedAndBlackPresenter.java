/*
 * Binds RedAndBlackPageActivity to BasePresenter and declares no requests or state of its own.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.RedAndBlackPageActivity;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;

public class RedAndBlackPresenter extends BasePresenter<RedAndBlackPageActivity> {
}
