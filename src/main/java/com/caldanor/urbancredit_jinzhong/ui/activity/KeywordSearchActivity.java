/*
 * Serves as the shared base for paged keyword search pages over NewsItemBean rows. initData reads
 * an optional keyWord extra into the search box and builds the subclass's adapter over the single
 * rows list, and initView disables pull-to-refresh and enables load-more. A search from the button
 * or the keyboard's search action resets to page 1, and each load-more advances the page. Results
 * come back through onSearchResult, which replaces the rows on page 1 and appends otherwise,
 * toggles the empty hint and stops load-more when a page is short. If the extra filled the box,
 * the first search runs automatically at the end of initAction.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.NewsItemBean;
import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字搜索页: 按关键字 (extra "keyWord" 或搜索框) 查本城市的数据, 按页加载。子类给出标题、列表的
 * adapter、请求和结果中的行。
 */
public abstract class KeywordSearchActivity<V, P extends BasePresenter<V>> extends BaseRxDisposableActivity<V, P> {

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

    /**
     * The one list handed to the adapter; it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<NewsItemBean> rows = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
    /**
     * The term of the last search, reused by load-more.
     */
    private String keyWord = "";
    /**
     * The 1-based number of the page last requested.
     */
    private int page = 1;
    /**
     * A result with fewer rows than this is taken as the last page.
     */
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
        // Built once over rows; initView attaches this same adapter to the list view.
        adapter = adapterFor(rows);
    }

    protected abstract String title();

    /** The list's adapter, showing the given rows (the same list object, kept by this page). */
    protected abstract RecyclerView.Adapter<?> adapterFor(List<NewsItemBean> rows);

    /** Asks the presenter for one page of results. */
    protected abstract void load(String keyWord, String page);

    /** The rows of a result, or null. */
    protected abstract List<NewsItemBean> rowsOf(SearchResultDataBean data);

    @Override
    protected void initView() {
        textViewTitle.setText(title());
        recyclerView.setRefreshEnable(false);
        // Disables the swipe layout itself as well as the view's refresh flag, so no pull gesture
        // starts a refresh.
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
                // Only the keyboard's search action triggers a search; other actions fall through
                // to the default handling.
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
                // Example: after page 1, the first load-more asks for page 2 with the term saved
                // by the last search, not the box's current text.
                page++;
                load(keyWord, page + "");
            }
        });
        // Runs a first search only when the keyWord extra put text in the box.
        if (et_search.getText().length() > 0) {
            search();
        }
    }

    private void search() {
        hideSoftKeyboard();
        // Stored so load-more keeps this term even if the box is edited later.
        keyWord = et_search.getText().toString().trim();
        page = 1;
        load(keyWord, page + "");
    }

    public void onSearchResult(SearchResultDataBean data) {
        // Ends the loading indicator before the rows change.
        recyclerView.complete();
        List<NewsItemBean> result = rowsOf(data);
        if (result == null) {
            result = new ArrayList<>();
        }
        // page is the page just requested, so page 1 means a new search whose rows replace the old
        // ones.
        if (page == 1) {
            rows.clear();
        }
        rows.addAll(result);
        adapter.notifyDataSetChanged();
        // Uses the adapter's count, so the hint shows only when no rows remain after this result.
        text_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Example: with pageSize 10, a result of 7 rows switches load-more off, while a full 10
        // leaves it on even if no more exist.
        if (result.size() < pageSize) {
            recyclerView.onNoMore();
        }
    }
}
