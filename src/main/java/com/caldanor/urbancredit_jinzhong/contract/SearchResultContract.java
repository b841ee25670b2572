/*
 * Pages keyword search results into a RecyclerView. getSearchData fetches a page, the view
 * receives the SearchResultDataBean, and initRecyclerData hands a bean to the presenter for the
 * list prepared by initRecyclerView.
 */
package com.caldanor.urbancredit_jinzhong.contract;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;

public interface SearchResultContract {

    interface ISearchResult extends BaseContract.IBase {
        void onSearchResult(SearchResultDataBean searchResultDataBean);

        /**
         * Takes a flag, so this one call both shows and hides the empty page.
         */
        void onEmptyPage(boolean isShowEmpty);
    }

    /**
     * The second argument of getSearchData is the page.
     */
    interface ISearchResultPresenter extends BaseContract.IBasePresenter {
        void getSearchData(String keyWord, String page);

        void initRecyclerView(RecyclerView mRecyclerView, Context mContext);

        void initRecyclerData(SearchResultDataBean mSearchResultDataBean);
    }
}
