/*
 * Shows a paged, searchable list of RedAndBlackListBean rows for the type given in the arguments.
 * Resume, becoming visible in a pager, the search button, the keyboard search action, refresh and
 * load-more each set the page field. Each then sends type, page, page size and the search text
 * through the presenter. Replies arrive in onHomeItemSuccess, which replaces rows on page 1 and
 * appends them otherwise, or in onHomeItemFail, which rolls the page back.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.HomeItemRedAndBlackAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.contract.HomeRedAndBlackContract;
import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackListBean;
import com.caldanor.urbancredit_jinzhong.presenter.HomeRedAndBlackPresenter;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.List;

public class RedAndBlackFragment extends BaseRxDisposableFragment<RedAndBlackFragment, HomeRedAndBlackPresenter> implements HomeRedAndBlackContract.IHomeTapViewpage, View.OnClickListener {
    @BindView(R.id.rv)
    CustomRefreshView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;


    private HomeItemRedAndBlackAdapter homeItemRedAndBlackAdapter;

    /**
     * Current 1-based page. Every fresh load resets it to 1 before requesting, so the reply
     * replaces the rows rather than appending them.
     */
    private int page = 1;
    /**
     * Also the threshold: a reply with fewer rows than this counts as the last page.
     */
    private int pageSize = 10;
    /**
     * Set from the arguments in initView, then passed with each request and to the adapter.
     */
    private String type;

    public RedAndBlackFragment() {
    }

    /** type is kept in the arguments, so a fragment the system makes anew still has it. */
    public RedAndBlackFragment(String typeValue) {
        Bundle args = new Bundle();
        args.putString("type", typeValue);
        setArguments(args);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            page = 1;
            getRedAndBlackData();
        }
    }

    /**
     * Reloads from page 1 whenever the fragment resumes, so returning to it shows fresh rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getRedAndBlackData();
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.tab_viewpage;
    }

    @Override
    protected void initView() {
        type = getArguments().getString("type");
    }

    /**
     * The current search text is sent on every request, so refresh and load-more keep whatever
     * filter is typed. An empty field sends an empty string.
     */
    private void getRedAndBlackData() {
        mPresenter.getHomeTapViewPageData(type, page + "", pageSize + "", et_search.getText().toString());
    }

    @Override
    protected void initAction() {
        // The keyboard search action restarts from page 1 and consumes the event. Any other action
        // returns false, so default handling goes on.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getRedAndBlackData();
                    return true;
                }
                return false;
            }
        });
        btn_search.setOnClickListener(this);
        recyclerView.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, 0, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().addItemDecoration(mRecycleViewDivider);

        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getRedAndBlackData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before requesting. The indicator is completed when the
                // reply arrives.
                page++;
                getRedAndBlackData();
            }
        });
        // Depends on type already being set by initView.
        homeItemRedAndBlackAdapter = new HomeItemRedAndBlackAdapter(mContext, type);
        recyclerView.setAdapter(homeItemRedAndBlackAdapter);
    }

    @Override
    protected HomeRedAndBlackPresenter createPresenter() {
        return new HomeRedAndBlackPresenter();
    }

    /**
     * The pager can call this before the presenter exists, hence the null check. The list is
     * reloaded from page 1, so the reply replaces the rows instead of appending them again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mPresenter != null) {
            page = 1;
            mPresenter.getHomeTapViewPageData(type, page + "", pageSize + "", et_search.getText().toString());
        }
    }

    /**
     * For example, with pageSize 10, page 1 returning 10 rows replaces the list and keeps
     * load-more on. Page 2 returning 6 rows appends them, making 16, and ends paging. A null reply
     * shows the empty view without touching the rows.
     */
    @Override
    public void onHomeItemSuccess(List<RedAndBlackListBean.DataBean.ListBean> homeDataList) {
        recyclerView.complete();
        if (homeDataList != null) {

            if (page == 1) {
                homeItemRedAndBlackAdapter.setList(homeDataList);
            } else {
                homeItemRedAndBlackAdapter.addList(homeDataList);
            }
            if (homeItemRedAndBlackAdapter.getItemCount() == 0) {
                recyclerView.setEmptyView("暂无数据");
            }
            // Fewer than pageSize items means no more pages.
            if (homeDataList.size() < pageSize) {
                recyclerView.onNoMore();
            }
        } else {
            recyclerView.setEmptyView("暂无数据");
        }
    }

    /**
     * For example, if page 2 fails, page returns to 1, and the next load-more asks for 2 again.
     */
    @Override
    public void onHomeItemFail() {
        // The failed page is asked for again by the next load-more.
        if (page > 1) page--;
        stopRefreshOrLoad();
    }

    private void stopRefreshOrLoad() {
        recyclerView.complete();
    }
}
