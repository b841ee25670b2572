package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activity.SettingActivity;

/**
 * @description: 设置页面
 */
public class SettingPresenter extends BasePresenter<SettingActivity> {

}
