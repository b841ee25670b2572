/*
 * Fills in the four hooks of KeywordSearchActivity for news results: the page title, a
 * CreditNewsSearchAdapter over the base class's row list, a presenter request for one page, and
 * the list field of a result. Paging, the empty hint and the end-of-list state are handled by the
 * base class.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.adapter.CreditNewsSearchAdapter;
import com.caldanor.urbancredit_jinzhong.contract.CreditNewsSearchContract;
import com.caldanor.urbancredit_jinzhong.model.bean.NewsItemBean;
import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;
import com.caldanor.urbancredit_jinzhong.presenter.CreditNewsSearchPresenter;

import java.util.List;

/**
 * 信用动态搜索: 按关键字 (extra "keyWord" 或搜索框) 查本城市的信用新闻, 按页加载。
 */
public class CreditNewsSearchActivity extends KeywordSearchActivity<CreditNewsSearchActivity, CreditNewsSearchPresenter>
        implements CreditNewsSearchContract.ICreditNewsSearch {

    @Override
    protected String title() {
        return "信用动态搜索";
    }

    @Override
    protected RecyclerView.Adapter<?> adapterFor(List<NewsItemBean> rows) {
        CreditNewsSearchAdapter adapter = new CreditNewsSearchAdapter();
        // Hands the adapter the row list that the base class clears and refills before calling
        // notifyDataSetChanged.
        adapter.setList(rows);
        return adapter;
    }

    @Override
    protected void load(String keyWord, String page) {
        // Both the keyword and the page number arrive as strings and are passed through unchanged.
        mPresenter.getSearchData(keyWord, page);
    }

    @Override
    protected List<NewsItemBean> rowsOf(SearchResultDataBean data) {
        // May be null; the base class treats null as an empty page, which also switches load-more
        // off.
        return data.list;
    }

    @Override
    protected CreditNewsSearchPresenter createPresenter() {
        return new CreditNewsSearchPresenter();
    }
}
