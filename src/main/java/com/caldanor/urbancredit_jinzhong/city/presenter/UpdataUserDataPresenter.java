/*
 * Presenter bound to UpdataUserDataActivity that adds nothing to what BasePresenter supplies.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.UpdataUserDataActivity;

public class UpdataUserDataPresenter extends BasePresenter<UpdataUserDataActivity> {

}
