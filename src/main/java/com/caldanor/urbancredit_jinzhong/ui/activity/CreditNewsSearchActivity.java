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
import com.caldanor.urbancredit_jinzhong.adapter.CreditNewsSearchAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.CreditNewsSearchContract;
import com.caldanor.urbancredit_jinzhong.model.bean.NewsItemBean;
import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;
import com.caldanor.urbancredit_jinzhong.presenter.CreditNewsSearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用动态搜索: 按关键字 (extra "keyWord" 或搜索框) 查本城市的信用新闻, 按页加载。
 */
public class CreditNewsSearchActivity extends BaseRxDisposableActivity<CreditNewsSearchActivity, CreditNewsSearchPresenter>
        implements CreditNewsSearchContract.ICreditNewsSearch {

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

    private CreditNewsSearchAdapter adapter;
    private String keyWord = "";
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int initContentView() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initData() {
        String extra = getIntent().getStringExtra("keyWord");
        if (extra != null) {
            et_search.setText(extra);
        }
        adapter = new CreditNewsSearchAdapter();
    }

    @Override
    protected void initView() {
        textViewTitle.setText("信用动态搜索");
        recyclerView.setRefreshEnable(false);
        recyclerView.getSwipeRefreshLayout().setEnabled(false);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setAdapter(adapter);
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
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                page++;
                mPresenter.getSearchData(keyWord, page + "");
            }
        });
        if (et_search.getText().length() > 0) {
            search();
        }
    }

    private void search() {
        hideSoftKeyboard();
        keyWord = et_search.getText().toString().trim();
        page = 1;
        mPresenter.getSearchData(keyWord, page + "");
    }

    @Override
    protected CreditNewsSearchPresenter createPresenter() {
        return new CreditNewsSearchPresenter();
    }

    @Override
    public void onSearchResult(SearchResultDataBean data) {
        recyclerView.complete();
        List<NewsItemBean> rows = data.list == null ? new ArrayList<NewsItemBean>() : data.list;
        if (page == 1) {
            adapter.setList(new ArrayList<>(rows));
        } else {
            adapter.getList().addAll(rows);
        }
        adapter.notifyDataSetChanged();
        text_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (rows.size() < pageSize) {
            recyclerView.onNoMore();
        }
    }
}
