package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.UpdateSuccessActivity;

/**
 * @description: 修改成功
 */
public class UpdateSuccessPresenter extends BasePresenter<UpdateSuccessActivity> {

}
