/*
 * Pairs a detail request, where the caller passes both the url and the item id, with callbacks
 * that deliver a single ServiceCreditDetailsItemBean or signal failure without a reason.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.contract.BaseContract;
import com.caldanor.urbancredit_jinzhong.model.bean.ServiceCreditDetailsItemBean;

public interface DissentAndRepairDetailsContract {
    interface IServiceItemPresenter extends BaseContract.IBasePresenter {
        void getServiceItemData(String url, String id);
    }

    interface IServiceItem extends BaseContract.IBase {
        void onServiceItemSuccess(ServiceCreditDetailsItemBean dataBean);
        void onServiceItemFail();
    }
}
