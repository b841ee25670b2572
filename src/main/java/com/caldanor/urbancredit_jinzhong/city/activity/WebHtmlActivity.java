/*
 * Shows one column's static pages as a pull-to-refresh list. initData reads the title and column
 * code from the intent and creates the adapter, and initView attaches that adapter, so initData
 * must run first. initAction wires the back button and refresh and sends the first request. The
 * presenter answers through getWebViewHtmlSuccess or getWebViewHtmlFailed; both stop the refresh
 * indicator and pick the empty-view text.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.adapter.creditadapter.WebViewListAdapter;
import com.caldanor.urbancredit_jinzhong.city.bean.WebHtmlBean;
import com.caldanor.urbancredit_jinzhong.city.presenter.WebViewHtmlPresenter;
import com.caldanor.urbancredit_jinzhong.city.view.WebHtmlView;

import java.util.ArrayList;

/**
 * 热门服务: 一个栏目 (extra "columnCode") 的静态网页列表, 标题取 extra "title"。
 * 点一行由 WebViewListAdapter 打开 WebUrlActivity。
 */
public class WebHtmlActivity extends BaseRxDisposableActivity<WebHtmlActivity, WebViewHtmlPresenter>
        implements WebHtmlView.IConsult {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.rv)
    CustomRefreshView recyclerView;

    private WebViewListAdapter adapter;
    /**
     * Read once from the intent, so the first request and every refresh send this same code; it is
     * null if the extra is missing.
     */
    private String columnCode;

    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }

    @Override
    protected void initData() {
        textViewTitle.setText(getIntent().getStringExtra("title"));
        columnCode = getIntent().getStringExtra("columnCode");
        adapter = new WebViewListAdapter(mContext);
    }

    @Override
    protected void initView() {
        recyclerView.setRefreshEnable(true);
        // The whole list comes in one request, so there is no next page to load, and onLoadMore
        // below is left empty.
        recyclerView.setLoadMoreEnable(false);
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
                mPresenter.getWebViewHtml(columnCode);
            }

            @Override
            public void onLoadMore() {
            }
        });
        mPresenter.getWebViewHtml(columnCode);
    }

    @Override
    protected WebViewHtmlPresenter createPresenter() {
        return new WebViewHtmlPresenter();
    }

    @Override
    public void getWebViewHtmlSuccess(WebHtmlBean response) {
        recyclerView.complete();
        // A reply without a list becomes an empty list, so the adapter is never handed null and
        // the count check below reads 0.
        adapter.setListData(response.getList() == null ? new ArrayList<WebHtmlBean.ListBean>() : response.getList());
        if (adapter.getItemCount() == 0) {
            recyclerView.setEmptyView("暂无数据");
        }
    }

    @Override
    public void getWebViewHtmlFailed(Throwable t) {
        recyclerView.complete();
        // After a failed refresh the rows already shown stay; only an empty list gets the failure
        // text.
        if (adapter.getItemCount() == 0) {
            recyclerView.setEmptyView("加载失败");
        }
    }
}
