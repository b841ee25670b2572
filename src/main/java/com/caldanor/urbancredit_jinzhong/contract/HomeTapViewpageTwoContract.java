package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataTwoBean;

import java.util.List;

/**
 * Administrative licences of legal persons (行政许可).
 */
public interface HomeTapViewpageTwoContract {

    /**
     * The rows of one page; null when the reply is not a success.
     */
    interface IHomeTapViewpage extends BaseContract.IBase {
        void onHomeItemSuccess(List<HomeTapViewPageDataTwoBean.RowsBean> rows);

        void onHomeItemFail();
    }

    interface IHomeTapViewpagePresenter extends BaseContract.IBasePresenter {
        void getHomeTapViewPageData(String page, String pageSize, String name);
    }
}
