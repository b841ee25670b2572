package com.caldanor.urbancredit_jinzhong.contract;

import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;

/**
 * Search takes a keyword plus a page string. Results come back in SearchResultDataBean.
 */
public interface CategoryAppSearchContract {
    interface ICategoryAppSearch extends BaseContract.IBase {
        void onSearchResult(SearchResultDataBean data);
    }

    interface ICategoryAppSearchPresenter extends BaseContract.IBasePresenter {

        void getSearchData(String keyword, String page);
    }
}
