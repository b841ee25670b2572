package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackListBean;

import java.util.List;

public interface HomeRedAndBlackContract {

    /**
     * A list that is empty, or a reply with a non-zero code, arrives as null.
     */
    interface IHomeTapViewpage extends BaseContract.IBase {
        void onHomeItemSuccess(List<RedAndBlackListBean.DataBean.ListBean> homeDataList);

        void onHomeItemFail();
    }

    /**
     * type "red" asks for the red list, anything else for the black list. The last argument is
     * the search text (HomeRedAndBlackPresenter) or the identity card (GerenFragmentRedAndBlackPresenter).
     */
    interface IHomeTapViewpagePresenter extends BaseContract.IBasePresenter {
        void getHomeTapViewPageData(String type, String page, String pageSize, String name);
    }
}
