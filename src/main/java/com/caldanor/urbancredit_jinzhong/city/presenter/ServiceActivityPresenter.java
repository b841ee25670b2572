package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.ServiceActivity;

/**
 * Declares no members; all behaviour comes from BasePresenter.
 */
public class ServiceActivityPresenter extends BasePresenter<ServiceActivity> {

}
