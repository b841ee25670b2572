package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

import java.util.List;

public interface ContentControllerContract {
    interface IHomeItemPresenter extends BaseContract.IBasePresenter {
        /**
         * The column code and paging values are plain Strings, so their format is up to the caller.
         */
        void getHomeItemData(String columnCode, String page, String pageSize);
    }

    interface IHomeItem extends BaseContract.IBase {
        void onHomeItemSuccess(List<NewsDataBean.DataBean.ListBean > mHomeListBeans);
        void onHomeItemFail();
    }
}
