/*
 * Pages credit news: the page number is passed as a string, and each page comes back whole as a
 * CreditNewsDataBean.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.CreditNewsDataBean;

public interface MessageContract {

    interface IMessage extends BaseContract.IBase {
        void onCreditNewsSuccess(CreditNewsDataBean creditNewsDataBean);
    }

    interface IMessagePresenter extends BaseContract.IBasePresenter {
        void getCreditNews(String page);
    }
}
