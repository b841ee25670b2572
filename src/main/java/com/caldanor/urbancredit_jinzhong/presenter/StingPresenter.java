package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.SetingActivity;

/**
 * @description: 设置页面
 */
public class StingPresenter extends BasePresenter<SetingActivity> {

}
