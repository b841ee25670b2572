/*
 * Declares one paged list request for dissent items and one for repair items; both take type, user
 * id, page and page size as Strings.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.DissentRepairControllerBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

import java.util.List;

public interface DissentAndRepairContract {
    interface IServiceItemPresenter extends BaseContract.IBasePresenter {
        void getDissentPageData(String type, String userId, String page, String pageSize);
        void getRepairPageData(String type, String userId, String page, String pageSize);
    }

    /**
     * Both requests report through this one pair of callbacks, so a view that issues both must
     * track which one it awaits.
     */
    interface IServiceItem extends BaseContract.IBase {
        void onServiceItemSuccess(List<DissentRepairControllerBean.DataBean.ListBean > mCreditDetailsServiceTipListBeans);
        void onServiceItemFail();
    }
}
