/*
 * Pairs a feedback-list request, whose query is a String-to-String map, with callbacks that
 * deliver CityFeedBackListBean rows.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.contract;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.CityFeedBackListBean;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

import java.util.HashMap;
import java.util.List;

public interface CityFeedBackListContract {
    interface IServiceItemPresenter extends BaseContract.IBasePresenter {
         void getCityFeedBackList(HashMap<String, String> hashMap);

    }

    interface IServiceItem extends BaseContract.IBase {
        void onServiceItemSuccess(List<CityFeedBackListBean.RowsBean> cityFeedBackListBean);
        /**
         * Carries no argument, so the view learns only that the request failed, not why.
         */
        void onServiceItemFail();
    }
}
