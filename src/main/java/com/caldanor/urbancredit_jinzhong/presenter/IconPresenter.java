/*
 * Empty presenter typed to IconActivity; all behaviour comes from BasePresenter.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.IconActivity;

public class IconPresenter extends BasePresenter<IconActivity> {
}
