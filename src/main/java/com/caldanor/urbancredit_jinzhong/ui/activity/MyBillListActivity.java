/*
 * Shows the user's bills as a paged list with refresh and load-more. pageNum holds the last page
 * loaded successfully and is changed only in getBillSuccess. The isRefresh flag passes through the
 * presenter so the reply knows whether to replace or append. Paging ends when the server's total
 * count is no greater than the items shown.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.MyBillAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.MyBillListContract;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BillDataBean;
import com.caldanor.urbancredit_jinzhong.presenter.MyBillListPresenter;

public class MyBillListActivity extends BaseRxDisposableActivity<MyBillListActivity, MyBillListPresenter> implements MyBillListContract.IMyBillList {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    private MyBillAdapter adapter;
    private int pageNum = 1;

    @Override
    protected void initData() {
        adapter = new MyBillAdapter(mContext);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("我的账单");
    }

    @Override
    protected void initAction() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The loading view is shown before the first request, which is sent at the end of this
        // method.
        recyclerView.setLoadingView();

        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getBillData(1, true);
            }

            @Override
            public void onLoadMore() {
                // Requests the page after the last one loaded; pageNum advances only on success,
                // so a failed load-more asks for the same page again.
                mPresenter.getBillData(pageNum + 1, false);
            }
        });

        mPresenter.getBillData(1, true);
    }

    @Override
    protected MyBillListPresenter createPresenter() {
        return new MyBillListPresenter();
    }

    @Override
    public void getBillSuccess(BaseBean<BillDataBean> baseBean, boolean isRefresh) {
        recyclerView.complete();
        if (baseBean.isSuccess()) {
            BillDataBean lists = baseBean.getData();

            if (isRefresh) {
                // A refresh resets paging to the first page and replaces the adapter data.
                pageNum = 1;
                adapter.refreshData(lists.list);
                if (lists.list == null || lists.list.size() == 0) {
                    recyclerView.setEmptyView("暂无数据");
                }
            } else {
                pageNum = pageNum + 1;
                adapter.addMoreData(lists.list);
            }
            // For example, a count of 23 with 20 items loaded keeps load-more on, while 23 items
            // loaded stops it.
            if (lists.count <= adapter.getItemCount()) {
                recyclerView.onNoMore();
            }
        } else {
            // A reply the server marks as failed shows the empty message only for refresh; a
            // load-more keeps its current items.
            if (isRefresh) {
                recyclerView.setEmptyView("暂无数据");
            }
        }
    }

    @Override
    public void getBillFailed(Throwable e, boolean isRefresh) {
        recyclerView.complete();
        if (isRefresh) {
            // A request error on refresh shows the default empty view, while a load-more error
            // only stops the spinner.
            recyclerView.setEmptyView();
        }
    }
}
