/*
 * Fetches web page data by id; a HorseDataBean arrives on success, and a failure arrives with no
 * detail.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.HorseDataBean;

public interface WebViewContract {

    interface IWebView extends BaseContract.IBase {
        void onGetHtmlUrlSuccess(HorseDataBean horseDataBean);

        void onGetHtmlUrlFailed();
    }

    interface IWebViewPresenter extends BaseContract.IBasePresenter {
        void getHtmlUrl(String id);
    }
}
