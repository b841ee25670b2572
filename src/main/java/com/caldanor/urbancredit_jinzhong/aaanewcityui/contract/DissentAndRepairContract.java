package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.DissentRepairControllerBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

import java.util.List;

public interface DissentAndRepairContract {
    interface IServiceItemPresenter extends BaseContract.IBasePresenter {
        /**
         * Dissent and repair requests take the same parameter shape.
         */
        void getDissentPageData(String idsType, String startTime, String endTime,String type);
        void getRepairPageData(String idsType, String startTime, String endTime,String type);
    }

    interface IServiceItem extends BaseContract.IBase {
        /**
         * Both page requests report through this one callback. The view cannot tell from the
         * callback alone which request produced the list.
         */
        void onServiceItemSuccess(List<DissentRepairControllerBean.DataBean.ListBean > mCreditDetailsServiceTipListBeans);
        void onServiceItemFail();
    }
}
