package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;

/**
 * Same shape as CategoryAppSearchContract: keyword plus page, with results in
 * SearchResultDataBean.
 */
public interface CreditNewsSearchContract {
    interface ICreditNewsSearch extends BaseContract.IBase {
        void onSearchResult(SearchResultDataBean data);
    }

    interface ICreditNewsSearchPresenter extends BaseContract.IBasePresenter {

        void getSearchData(String keyword, String page);
    }
}
