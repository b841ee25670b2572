/*
 * Searchable paged list. getListData sends the name in the search box, the page number and a fixed
 * page size of 10 to the presenter. A search (the keyboard search action or the button) and
 * pull-to-refresh reset page to 1; load-more increments it first. onHomeItemSuccess replaces the
 * adapter list for page 1 and appends for later pages. When a later page returns null rows, or the
 * request fails, the increment is undone so that the next load-more retries the same page.
 */
package com.caldanor.urbancredit_jinzhong.ui.fragmenthushi;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.SuangOneAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.contract.HomeTapViewpageContract;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataOneBean;
import com.caldanor.urbancredit_jinzhong.presenter.BehaviorsPopViewPagePresenter;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Enterprise list shown for TapViewPageActivity types 2, 4, 6 and 7. Its presenter loads
 * api/doublepublicity/xzcf/fr/pageList by page, filtered by the name typed in the search row.
 */
public class BehaviorsPopFragment extends BaseRxDisposableFragment<BehaviorsPopFragment, BehaviorsPopViewPagePresenter>
        implements HomeTapViewpageContract.IHomeTapViewpage, View.OnClickListener {

    @BindView(R.id.rv)
    CustomRefreshView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;

    private SuangOneAdapter adapter;

    private int page = 1;
    /**
     * Also marks the end of data: a page shorter than this means there are no more pages.
     */
    private int pageSize = 10;

    public BehaviorsPopFragment() {
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.tab_viewpage;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initAction() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getListData();
                    return true;
                }
                return false;
            }
        });
        btn_search.setOnClickListener(this);
        // One-pixel row dividers in the line_parting_bg_color colour, with the bottom divider
        // turned off.
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getListData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getListData();
            }
        });
        adapter = new SuangOneAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Initial load of page 1, using whatever text the search box holds.
        getListData();
    }

    @Override
    protected BehaviorsPopViewPagePresenter createPresenter() {
        return new BehaviorsPopViewPagePresenter();
    }

    private void getListData() {
        // The search text is read at call time, so load-more uses the box's current content even
        // if it has changed since page 1.
        mPresenter.getHomeTapViewPageData(page + "", pageSize + "", et_search.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            page = 1;
            getListData();
        }
    }

    @Override
    public void onHomeItemSuccess(List<HomeTapViewPageDataOneBean.RowsBean> rows) {
        recyclerView.complete();
        // Null rows on page 1 clear the list and show the empty view; on a later page they only
        // move the page back.
        if (rows == null) {
            if (page == 1) {
                adapter.setList(new ArrayList<HomeTapViewPageDataOneBean.RowsBean>());
                recyclerView.setEmptyView("暂无数据");
            } else {
                page--;
            }
            return;
        }
        if (page == 1) {
            adapter.setList(rows);
        } else {
            adapter.addList(rows);
        }
        if (adapter.getItemCount() == 0) {
            recyclerView.setEmptyView("暂无数据");
        } else if (rows.size() < pageSize) {
            recyclerView.onNoMore();
        }
    }

    @Override
    public void onHomeItemFail() {
        recyclerView.complete();
        // page never goes below 1.
        if (page > 1) {
            page--;
        }
        if (adapter.getItemCount() == 0) {
            recyclerView.setEmptyView("加载失败");
        }
    }
}
