package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

import java.util.List;

public interface ContentControllerContract {
    interface IHomeItemPresenter extends BaseContract.IBasePresenter {
        /**
         * Times and the flag are plain Strings, so their format is up to the caller.
         */
        void getHomeItemData(String startTime, String endTime, String flagType);
    }

    interface IHomeItem extends BaseContract.IBase {
        void onHomeItemSuccess(List<NewsDataBean.DataBean.ListBean > mHomeListBeans);
        void onHomeItemFail();
    }
}
