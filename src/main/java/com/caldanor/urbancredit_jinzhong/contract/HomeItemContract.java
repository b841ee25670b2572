/*
 * Pairs a paged home-item request with its view: page and size travel as strings, and the result
 * is either a list or a bare failure.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.HomeItemBean;

import java.util.List;

public interface HomeItemContract {

    interface IHomeItem extends BaseContract.IBase {
        void onHomeItemSuccess(List<HomeItemBean> homeItemBeans);

        void onHomeItemFail();
    }

    interface IHomeItemPresenter extends BaseContract.IBasePresenter {
        void getHomeItemData(String page, String pageSize);
    }
}
