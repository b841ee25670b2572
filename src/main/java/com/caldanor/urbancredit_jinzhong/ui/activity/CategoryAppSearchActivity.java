/*
 * Supplies the KeywordSearchActivity hooks for app search. The hooks give the title, an adapter
 * built from result rows, the presenter call that fetches one page for a keyword, and the part of
 * a search result that holds the rows.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.adapter.CategoryAppSearchAdapter;
import com.caldanor.urbancredit_jinzhong.contract.CategoryAppSearchContract;
import com.caldanor.urbancredit_jinzhong.model.bean.NewsItemBean;
import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;
import com.caldanor.urbancredit_jinzhong.presenter.CategoryAppSearchPresenter;

import java.util.List;

/**
 * 应用搜索: 按关键字 (extra "keyWord" 或搜索框) 查本城市的应用, 按页加载。
 */
public class CategoryAppSearchActivity extends KeywordSearchActivity<CategoryAppSearchActivity, CategoryAppSearchPresenter>
        implements CategoryAppSearchContract.ICategoryAppSearch {

    @Override
    protected String title() {
        return "应用搜索";
    }

    @Override
    protected RecyclerView.Adapter<?> adapterFor(List<NewsItemBean> rows) {
        // A new adapter is built for each list of rows passed in.
        CategoryAppSearchAdapter adapter = new CategoryAppSearchAdapter();
        adapter.setList(rows);
        return adapter;
    }

    @Override
    protected void load(String keyWord, String page) {
        // Keyword and page are passed on to the presenter unchanged, both as strings.
        mPresenter.getSearchData(keyWord, page);
    }

    @Override
    protected List<NewsItemBean> rowsOf(SearchResultDataBean data) {
        // Only the applicationList part of the search result is used as rows.
        return data.applicationList;
    }

    @Override
    protected CategoryAppSearchPresenter createPresenter() {
        return new CategoryAppSearchPresenter();
    }
}
