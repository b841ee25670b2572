/*
 * Runs a keyword search and passes the results to SearchResultPresenter for display. The keyword
 * comes from an intent extra or from the search box. The presenter gets the inner RecyclerView
 * once in initView and fills it from each SearchResultDataBean in initRecyclerData. onEmptyPage,
 * part of the contract, toggles the empty text. The activity itself only collects the keyword and
 * forwards the results.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.SearchResultContract;
import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;
import com.caldanor.urbancredit_jinzhong.presenter.SearchResultPresenter;

/**
 * 搜索结果: 关键字 (extra "keyWord" 或搜索框) 在本城市的应用和相关文章。
 * SearchResultPresenter 排列结果; 应用多时有 "更多" 行, 打开 CategoryAppSearchActivity。
 */
public class SearchResultActivity extends BaseRxDisposableActivity<SearchResultActivity, SearchResultPresenter>
        implements SearchResultContract.ISearchResult {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.text_empty)
    TextView text_empty;
    @BindView(R.id.rv)
    CustomRefreshView recyclerView;

    @Override
    protected int initContentView() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initData() {
        String keyWord = getIntent().getStringExtra("keyWord");
        // A null extra leaves the box empty, so no automatic search runs.
        if (keyWord != null) {
            et_search.setText(keyWord);
        }
    }

    @Override
    protected void initView() {
        textViewTitle.setText("搜索");
        // Pull-to-refresh is turned off; results only change when a new search is sent.
        recyclerView.getSwipeRefreshLayout().setEnabled(false);
        // Passes the inner RecyclerView to the presenter so the presenter can configure and fill
        // it.
        mPresenter.initRecyclerView(recyclerView.getRecyclerView(), mContext);
    }

    @Override
    protected void initAction() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Runs a first search right away when the box already holds text, as it does after
        // initData filled it from the extra.
        if (et_search.getText().length() > 0) {
            search();
        }
    }

    private void search() {
        // Closes the keyboard before the request so it does not cover the results.
        hideSoftKeyboard();
        mPresenter.getSearchData(et_search.getText().toString().trim(), "1");
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    public void onSearchResult(SearchResultDataBean searchResultDataBean) {
        // Rendering is left entirely to the presenter.
        mPresenter.initRecyclerData(searchResultDataBean);
    }

    @Override
    public void onEmptyPage(boolean isShowEmpty) {
        // true shows the empty text and false hides it.
        text_empty.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
    }
}
