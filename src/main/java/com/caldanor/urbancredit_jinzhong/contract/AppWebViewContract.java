/*
 * A web-view screen receives AppWebInfoBean results, loads its start URL or opens a URL in a
 * browser. Its presenter fetches app info by id or fetches the user-protocol URL.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.AppWebInfoBean;

public interface AppWebViewContract {

    interface IAppWebView extends BaseContract.IBase {
        void onAppWebInfoSuccess(AppWebInfoBean infoData);

        void initLoadUrl();

        void openBrowser(String url);
    }

    interface IAppWebViewPresenter extends BaseContract.IBasePresenter {

        void getAppInfo(String appId);

        void getUserProtocolUrl();
    }
}
