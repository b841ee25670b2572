/*
 * Loads credit news items page by page into a pull-to-refresh list. page is shared state: refresh
 * resets it to 1 and load-more increments it. The callbacks read page to decide whether to replace
 * or append the adapter's list, and they roll it back after a failed load. Requests send page and
 * pageSize as strings.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeItemAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.HomeItemContract;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeItemBean;
import com.caldanor.urbancredit_jinzhong.presenter.HomeItemPresenter;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.List;

/**
 * 信用动态: 全部栏目的动态, 按页加载 (app/home/getAllDynamicList)。点一行打开其网页 (HomeItemAdapter)。
 */
public class HomeItemActivity extends BaseRxDisposableActivity<HomeItemActivity, HomeItemPresenter>
        implements HomeItemContract.IHomeItem {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.rv)
    CustomRefreshView recyclerView;

    private HomeItemAdapter adapter;
    /**
     * This is the 1-based page number of the latest request. onHomeItemFail steps it back so that
     * it only stays past a page that actually loaded.
     */
    private int page = 1;
    /**
     * Items per page. A reply shorter than this marks the end of the list.
     */
    private int pageSize = 10;

    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }

    @Override
    protected void initData() {
        adapter = new HomeItemAdapter(mContext);
    }

    @Override
    protected void initView() {
        textViewTitle.setText("信用动态");
        RecycleViewDivider divider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        divider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().addItemDecoration(divider);
        recyclerView.setRefreshEnable(true);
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
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.getHomeItemData(page + "", pageSize + "");
            }

            @Override
            public void onLoadMore() {
                page++;
                mPresenter.getHomeItemData(page + "", pageSize + "");
            }
        });
        // The first page is requested directly once the listeners are set, without a pull gesture.
        mPresenter.getHomeItemData(page + "", pageSize + "");
    }

    @Override
    protected HomeItemPresenter createPresenter() {
        return new HomeItemPresenter();
    }

    @Override
    public void onHomeItemSuccess(List<HomeItemBean> homeItemBeans) {
        // complete is called first on every reply, so the refresh or load-more indicator stops
        // whatever the outcome.
        recyclerView.complete();
        // Page 1 replaces the list, so a refresh drops older items; later pages append.
        if (page == 1) {
            adapter.setList(homeItemBeans);
        } else {
            adapter.addList(homeItemBeans);
        }
        if (adapter.getItemCount() == 0) {
            recyclerView.setEmptyView("暂无数据");
        } else if (homeItemBeans.size() < pageSize) {
            recyclerView.onNoMore();
        }
    }

    @Override
    public void onHomeItemFail() {
        recyclerView.complete();
        if (page > 1) {
            // Stepping back makes the next load-more ask for the same page again. For example, if
            // page 3 fails, page returns to 2 and the next load-more requests 3. On page 1 there
            // is nothing to roll back.
            page--;
        }
        if (adapter.getItemCount() == 0) {
            // The failure text appears only when nothing has been loaded; otherwise the existing
            // rows stay.
            recyclerView.setEmptyView("加载失败");
        }
    }
}
