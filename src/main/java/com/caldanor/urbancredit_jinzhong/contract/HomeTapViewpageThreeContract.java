package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataThreeBean;

import java.util.List;

/**
 * Administrative licences of natural persons.
 */
public interface HomeTapViewpageThreeContract {

    /**
     * The rows of one page; null when the reply is not a success.
     */
    interface IHomeTapViewpage extends BaseContract.IBase {
        void onHomeItemSuccess(List<HomeTapViewPageDataThreeBean.RowsBean> rows);

        void onHomeItemFail();
    }

    interface IHomeTapViewpagePresenter extends BaseContract.IBasePresenter {
        void getHomeTapViewPageData(String page, String pageSize, String name);
    }
}
