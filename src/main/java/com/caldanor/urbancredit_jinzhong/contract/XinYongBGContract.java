/*
 * Fetches an archive by id and type; an ArchiveBean arrives on success, and a failure arrives with
 * no detail.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ArchiveBean;

public interface XinYongBGContract {

    interface IXinYongBG extends BaseContract.IBase {
        void onGetHtmlUrlSuccess(ArchiveBean mResultData);

        void onGetHtmlUrlFailed();
    }

    interface IXinYongBGPresenter extends BaseContract.IBasePresenter {
        void getHtmlUrl(String id, String type);
    }
}
