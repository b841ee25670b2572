/*
 * Shows a paged news list for one column code, with refresh and load-more driving the same
 * request. initView reads columnCode and wires the list view, adapter and listeners, and
 * initAction sends the first request. getNewsData passes columnCode, page and page size to the
 * presenter. The reply arrives in onHomeItemSuccess or onHomeItemFail, which use the page field to
 * replace rows, append them or roll the page back.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.ContentControllerContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.NewsPresenter;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.ContentControllerAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.List;

public class NewsFragment extends BaseRxDisposableFragment<NewsFragment, NewsPresenter> implements ContentControllerContract.IHomeItem {


    @BindView(R.id.rv)
    CustomRefreshView rv;

    private ContentControllerAdapter homeItemAdapter;

    /**
     * Current 1-based page. Refresh resets it to 1, and load-more increments it before requesting.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set from the arguments in initView and sent unchanged with every request.
     */
    private String columnCode;

    public NewsFragment() {
    }

    /** columnCode is kept in the arguments, so a fragment the system makes anew still has it. */
    public NewsFragment(String columnCodeStr) {
        Bundle args = new Bundle();
        args.putString("columnCode", columnCodeStr);
        setArguments(args);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_news;
    }
    @Override
    protected void initView() {
        columnCode = getArguments().getString("columnCode");
        rv.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, 0, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        rv.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        rv.setRefreshEnable(true);
        rv.setLoadMoreEnable(true);
        rv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNewsData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getNewsData();
            }
        });
        homeItemAdapter = new ContentControllerAdapter(mContext);
        rv.setAdapter(homeItemAdapter);
    }

    /**
     * Page and page size go to the presenter as decimal strings, for example "2" and "10".
     */
    private void getNewsData() {
        mPresenter.getHomeItemData(columnCode, page + "", pageSize + "");

    }

    /**
     * There is no reload on resume, so data loads only here and on refresh or load-more.
     */
    @Override
    protected void initAction() {
        getNewsData();
    }


    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    /**
     * Page 1 replaces the adapter's rows, and later pages are appended. For example, page 2
     * returning 4 rows ends paging and adds them after the first 10. The empty view appears only
     * when the merged list is empty or the reply is null.
     */
    @Override
    public void onHomeItemSuccess(List<NewsDataBean.DataBean.ListBean> homeDataBean) {
        stopRefreshOrLoad();
        if (homeDataBean != null) {
            // A response with fewer than pageSize items ends paging. This is checked before the
            // list is merged.
            if (homeDataBean.size() < pageSize) {
                rv.onNoMore();
            }
            if (page == 1) {
                homeItemAdapter.setList(homeDataBean);
            } else {
                homeItemAdapter.addList(homeDataBean);
            }
            if (homeItemAdapter.getListSize() == 0) {
                rv.setEmptyView("暂无数据");
            }
        } else {
            rv.setEmptyView("暂无数据");
        }
    }

    @Override
    public void onHomeItemFail() {
        // The failed page is asked for again by the next load-more.
        if (page > 1) page--;
        stopRefreshOrLoad();
    }

    private void stopRefreshOrLoad() {
        rv.complete();
    }


}
