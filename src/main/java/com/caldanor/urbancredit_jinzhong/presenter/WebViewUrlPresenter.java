/*
 * A presenter bound to WebUrlActivity that adds no requests or behavior beyond BasePresenter.
 */
package com.caldanor.urbancredit_jinzhong.presenter;

import com.caldanor.urbancredit_jinzhong.WebUrlActivity;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;

public class WebViewUrlPresenter extends BasePresenter<WebUrlActivity> {
}
