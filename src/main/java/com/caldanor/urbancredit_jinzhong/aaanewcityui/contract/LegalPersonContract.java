/*
 * Pairs a keyword search over legal persons, paged by String page and page size, with a callback
 * that delivers ServiceLegalPersonBean rows.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.contract.BaseContract;
import com.caldanor.urbancredit_jinzhong.model.bean.ServiceLegalPersonBean;

import java.util.List;

public interface LegalPersonContract {

    interface IegalPersonPresenter extends BaseContract.IBasePresenter {
        void getLegalPersonBean(String keyWord, String page, String pageSize);
    }

    interface ILegalPersonList extends BaseContract.IBase {
        void onLegalPersonListSuccess(List<ServiceLegalPersonBean.RowsBean> bean);
        /**
         * Unlike the no-argument fail callbacks in the other contracts, failure here carries a
         * message String.
         */
        void onError(String message);
    }
}
