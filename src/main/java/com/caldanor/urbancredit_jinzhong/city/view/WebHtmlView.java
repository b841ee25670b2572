/*
 * Declares view callbacks for a WebHtmlBean success or a Throwable failure, and a presenter
 * request that takes a column code.
 */
package com.caldanor.urbancredit_jinzhong.city.view;

import com.caldanor.urbancredit_jinzhong.city.bean.WebHtmlBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

public interface WebHtmlView {

    interface IConsult extends BaseContract.IBase {

        void getWebViewHtmlSuccess(WebHtmlBean response);

        void getWebViewHtmlFailed(Throwable t);

    }


    interface IConsultPresenter extends BaseContract.IBasePresenter {

        void getWebViewHtml(String columnCode);

    }
}
