/*
 * A FrameLayout that stacks a SwipeRefreshLayout wrapping a RecyclerView under a full-size
 * empty-message TextView. A pull calls the listener's onRefresh and resets the paging flags.
 * Scrolling down calls checkLoadMore, which asks for the next page once the last row is visible.
 * loadingMore and noMore gate paging until the caller reports back through complete(), onNoMore()
 * or setEmptyView. An observer on the adapter hides the empty view once rows exist.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list with pull-to-refresh (SwipeRefreshLayout), load-more when the last row scrolls into view,
 * and an empty view with a message. The list gets a vertical LinearLayoutManager; callers may
 * replace it through getRecyclerView().
 */
public class CustomRefreshView extends FrameLayout {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final String DEFAULT_EMPTY_TEXT = "暂无数据";

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private OnLoadListener onLoadListener;
    /**
     * Kept apart from the RecyclerView so checkLoadMore and the empty-state checks can read the
     * row count.
     */
    private RecyclerView.Adapter adapter;

    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    /**
     * True from the moment onLoadMore is called until complete(), onNoMore() or a new pull, so one
     * reach of the list end asks for only one page.
     */
    private boolean loadingMore = false;
    /**
     * Set by onNoMore; only a new pull clears it.
     */
    private boolean noMore = false;

    public CustomRefreshView(Context context) {
        this(context, null);
    }

    public CustomRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new TextView(context);
        emptyView.setText(DEFAULT_EMPTY_TEXT);
        emptyView.setTextColor(Color.parseColor("#999999"));
        emptyView.setTextSize(15);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        // Added after the refresh layout, so it is drawn on top and covers the list when visible.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With refresh disabled or no listener, the spinner the pull just started is
                // stopped straight away.
                if (!refreshEnable || onLoadListener == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // A pull starts paging over, so load-more is allowed again even after onNoMore.
                noMore = false;
                loadingMore = false;
                onLoadListener.onRefresh();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only downward scrolls can reach the list's end, so upward or layout-only scroll
                // events are ignored.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    private void checkLoadMore() {
        if (!loadMoreEnable || loadingMore || noMore || onLoadListener == null || adapter == null) {
            return;
        }
        // Paging is not started while a refresh is still running, so the two requests do not
        // overlap.
        if (swipeRefreshLayout.isRefreshing()) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // The check needs findLastVisibleItemPosition, so any other kind of layout manager set
        // through getRecyclerView() turns load-more off.
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        int count = adapter.getItemCount();
        // Example: with 20 rows, the last visible position 19 fires load-more and 18 does not; an
        // empty adapter never fires it.
        if (count > 0 && last >= count - 1) {
            // Set before the callback so scroll events arriving while the listener works do not
            // ask again.
            loadingMore = true;
            onLoadListener.onLoadMore();
        }
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Whether a pull passes onRefresh to the listener. The pull gesture itself is switched through
     * getSwipeRefreshLayout().setEnabled.
     */
    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter mAdapter) {
        adapter = mAdapter;
        recyclerView.setAdapter(mAdapter);
        // Each call registers a new observer on the adapter it is given; a null adapter just
        // clears the list.
        if (mAdapter != null) {
            // Rows arriving hide the empty view again.
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateEmptyState();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateEmptyState();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateEmptyState();
                }
            });
        }
    }

    private void updateEmptyState() {
        // This only ever hides the empty view; showing it is left to setEmptyView.
        if (adapter != null && adapter.getItemCount() > 0) {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * Ends a refresh or a load-more in progress.
     */
    public void complete() {
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * No further pages: load-more stays off until the next pull-to-refresh.
     */
    public void onNoMore() {
        noMore = true;
        loadingMore = false;
    }

    /**
     * Shows the refresh indicator while the first page loads.
     */
    public void setLoadingView() {
        emptyView.setVisibility(GONE);
        swipeRefreshLayout.setRefreshing(true);
    }

    public void setEmptyView() {
        setEmptyView(DEFAULT_EMPTY_TEXT);
    }

    /**
     * Shows the message when the list has no rows.
     */
    public void setEmptyView(String text) {
        // Ends any refresh or load-more first, so showing the message also stops the spinner.
        complete();
        emptyView.setText(text);
        // The message is only shown when there are no rows, so a failed load-more on a filled list
        // keeps the rows visible.
        if (adapter == null || adapter.getItemCount() == 0) {
            emptyView.setVisibility(VISIBLE);
        }
    }
}
