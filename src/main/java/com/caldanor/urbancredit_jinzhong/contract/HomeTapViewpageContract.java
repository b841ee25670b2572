package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataOneBean;

import java.util.List;

/**
 * Administrative penalties of legal persons (行政处罚).
 */
public interface HomeTapViewpageContract {

    /**
     * The rows of one page; null when the reply is not a success.
     */
    interface IHomeTapViewpage extends BaseContract.IBase {
        void onHomeItemSuccess(List<HomeTapViewPageDataOneBean.RowsBean> rows);

        void onHomeItemFail();
    }

    interface IHomeTapViewpagePresenter extends BaseContract.IBasePresenter {
        void getHomeTapViewPageData(String page, String pageSize, String name);
    }
}
