/*
 * Lists the apps the user has authorized in a paged, pull-to-refresh list, and opens
 * PermissionDetailActivity when a row is tapped. PermissionManagerPresenter does the loading and
 * reports back through getMyPermissionSuccess or getMyPermissionFailed, passing along the
 * isRefresh flag it was given. The only paging state is pageNum: a refresh resets it to 1, and
 * each successful load-more raises it by one. Each onResume reloads the first page, so changes
 * made on the detail screen show up on return.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.PermissionManagerAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.commen.OnItemClickListener;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.MyPermissionDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PermissionBean;
import com.caldanor.urbancredit_jinzhong.presenter.PermissionManagerPresenter;

/**
 * 授权管理：已授权的应用，分页加载；点一行打开授权详情 (可解除授权)，回到本页时重新加载第一页。
 */
public class PermissionManagerActivity extends BaseRxDisposableActivity<PermissionManagerActivity, PermissionManagerPresenter> {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    private PermissionManagerAdapter adapter;
    /**
     * Holds the last page merged into the adapter. A load-more asks for pageNum + 1, and the
     * counter only advances when that page arrives, so a failed load-more asks for the same page
     * again.
     */
    private int pageNum = 1;

    @Override
    protected int initContentView() {
        // Reuses the bill list layout, which contains the titleView and recyclerView bound above.
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initData() {
        adapter = new PermissionManagerAdapter(mContext);
    }

    @Override
    protected void initView() {
        titleView.setTitleText("授权管理");
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingView();
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getMyPermissionData(1, true);
            }

            @Override
            public void onLoadMore() {
                // After pages 1 and 2 have loaded, pageNum is 2, so this requests page 3.
                mPresenter.getMyPermissionData(pageNum + 1, false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<PermissionBean>() {
            @Override
            public void onItemClick(View view, int postion, PermissionBean data, int pageType) {
                // The detail screen gets the row's id, name, ico_url and time as extras instead of
                // fetching them itself.
                Intent intent = new Intent(mContext, PermissionDetailActivity.class);
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                intent.putExtra("ico_url", data.ico_url);
                intent.putExtra("time", data.time);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return, so initView makes no separate first-page
        // request.
        mPresenter.getMyPermissionData(1, true);
    }

    @Override
    protected PermissionManagerPresenter createPresenter() {
        return new PermissionManagerPresenter();
    }

    public void getMyPermissionSuccess(BaseBean<MyPermissionDataBean> baseBean, boolean isRefresh) {
        // Stops the refresh or load-more spinner before the result is handled, whatever the
        // outcome.
        recyclerView.complete();
        if (baseBean.isSuccess() && baseBean.getData() != null) {
            MyPermissionDataBean data = baseBean.getData();
            if (isRefresh) {
                pageNum = 1;
                adapter.refreshData(data.list);
                if (data.list == null || data.list.size() == 0) {
                    recyclerView.setEmptyView("暂无数据");
                }
            } else {
                pageNum = pageNum + 1;
                adapter.addMoreData(data.list);
            }
            // Ends paging once the adapter holds as many rows as the server's total. With count 25
            // and 20 rows shown, load-more stays on; with 25 shown, it turns off.
            if (data.count <= adapter.getItemCount()) {
                recyclerView.onNoMore();
            }
        } else if (isRefresh) {
            recyclerView.setEmptyView("暂无数据");
        }
    }

    public void getMyPermissionFailed(Throwable e, boolean isRefresh) {
        recyclerView.complete();
        recyclerView.setEmptyView();
    }
}
