/*
 * Shows authorizations as a paged list, 10 per page, through AuthorizationListAdapter inside a
 * CustomRefreshView. Pull-to-refresh, load-more and every onResume call the presenter with
 * pageSize and the current page. getAuthorizationListSuccess then replaces or appends rows
 * depending on whether page is 1. The page field is shared between the request side and the
 * response handler, so the handler decides between replace and append from whatever page was
 * requested last.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.adapter.AuthorizationListAdapter;
import com.caldanor.urbancredit_jinzhong.city.bean.AuthorizationListBean;
import com.caldanor.urbancredit_jinzhong.city.presenter.AuthorizationListPresenter;
import com.caldanor.urbancredit_jinzhong.city.view.AuthorizationListlView;

import java.util.ArrayList;

/**
 * 授权列表：已授权的应用，每页 10 条；点一行打开授权详情 (解除授权)，回到本页时重新加载第一页。
 */
public class AuthorizationListActivity extends BaseRxDisposableActivity<AuthorizationListActivity, AuthorizationListPresenter> implements AuthorizationListlView.IConsult {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.recycler)
    CustomRefreshView recycler;

    private AuthorizationListAdapter authorizationListAdapter;
    /**
     * Counts from 1. It is reset to 1 for a refresh or resume and goes up by one for each
     * load-more.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int initContentView() {
        return R.layout.html_webview;
    }

    @Override
    protected void initData() {
        authorizationListAdapter = new AuthorizationListAdapter(mContext);
    }

    @Override
    protected void initView() {
        textViewTitle.setText("授权列表");
        recycler.setAdapter(authorizationListAdapter);
        recycler.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.getAuthorizationList(pageSize, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                mPresenter.getAuthorizationList(pageSize, page);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes the next response replace the list rather than append to it.
        page = 1;
        mPresenter.getAuthorizationList(pageSize, page);
    }

    @Override
    protected AuthorizationListPresenter createPresenter() {
        return new AuthorizationListPresenter();
    }

    @OnClick(R.id.imageViewBack)
    public void onBack() {
        finish();
    }

    @Override
    public void getAuthorizationListSuccess(AuthorizationListBean response) {
        recycler.complete();
        // A null data list shows the empty view and skips onNoMore, leaving the adapter's current
        // rows in place.
        if (response.getData() == null) {
            recycler.setEmptyView("暂无数据");
            return;
        }
        // A page shorter than pageSize ends paging: 10 rows leave load-more on, while 7 rows call
        // onNoMore.
        if (response.getData().size() < pageSize) {
            recycler.onNoMore();
        }
        if (page == 1) {
            // Page 1 hands the adapter a copy of the response list instead of the response's own
            // list.
            authorizationListAdapter.setListData(new ArrayList<>(response.getData()));
        } else {
            authorizationListAdapter.addListData(response.getData());
        }
        // This is checked after merging, so an empty first page shows the empty view while an
        // empty later page keeps the rows already shown.
        if (authorizationListAdapter.getItemCount() == 0) {
            recycler.setEmptyView("暂无数据");
        }
    }

    @Override
    public void getAuthorizationListFailed(Throwable t) {

    }
}
