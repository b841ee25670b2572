/*
 * Shows a paged news list for the column code passed in the intent, loaded through
 * ContentControllerPresenter into a CustomRefreshView backed by ContentControllerAdapter. The page
 * field is shared: refresh resets it to 1, load-more increments it, and getNewsData sends it with
 * pageSize. onHomeItemSuccess replaces the list for page 1 and appends for later pages, while
 * onHomeItemFail steps page back.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.ContentControllerContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.ContentControllerPresenter;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.ContentControllerAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.List;

public class NewsActivity extends BaseRxDisposableActivity<NewsActivity, ContentControllerPresenter> implements ContentControllerContract.IHomeItem, View.OnClickListener {

    @BindView(R.id.rv)
    CustomRefreshView rv;

    private ContentControllerAdapter homeItemAdapter;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    /**
     * One-based page number for the next or current request.
     */
    private int page = 1;
    /**
     * Items asked for per page; also the threshold below which a page counts as the last one.
     */
    private int pageSize = 10;
    private String columnCode;



    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }


    @Override
    protected void initView() {        //初始化控件


        rv.getSwipeRefreshLayout().setEnabled(false);
        //分割线
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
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
                // Incremented before the request; onHomeItemFail undoes this if the call fails.
                page += 1;
                getNewsData();
            }
        });
        imageViewBack.setOnClickListener(this);
        homeItemAdapter = new ContentControllerAdapter(mContext);
        rv.setAdapter(homeItemAdapter);

    }

    @Override
    protected void initData() {      //初始化数据

        // Both "title" and "columnCode" come from the intent; if either extra is absent, null is
        // used.
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        columnCode = getIntent().getStringExtra("columnCode");
        getNewsData();

    }

    private void getNewsData() {

        // Page and size are sent as strings, for example "2" and "10".
        mPresenter.getHomeItemData(columnCode, page + "", pageSize + "");
    }

    @Override
    protected void initAction() {


    }


    @Override
    protected ContentControllerPresenter createPresenter() {
        return new ContentControllerPresenter();
    }


    @Override
    public void onHomeItemSuccess(List<NewsDataBean.DataBean.ListBean> homeDataBean) {

        // Loading indicators stop before the data is examined, so they also stop when the list is
        // null.
        stopRefreshOrLoad();
        if (homeDataBean != null) {

            // A page shorter than pageSize items is treated as the last page and stops
            // load-more.
            if (homeDataBean.size() < pageSize) {
                rv.onNoMore();
            }
            // Example: page 1 returns 10 items and sets the list; page 2 returns 4, appends them
            // for 14 in total, and triggers onNoMore.
            if (page == 1) {
                homeItemAdapter.setList(homeDataBean);
            } else {
                homeItemAdapter.addList(homeDataBean);
            }

            // The empty view is shown only when the adapter holds nothing in total, not when just
            // this page is empty.
            if (homeItemAdapter.getListSize() == 0) {
                rv.setEmptyView("暂无数据");
            }
        } else {
            // A null result shows the empty view even if earlier pages are already loaded.
            rv.setEmptyView("暂无数据");
        }

    }

    private void stopRefreshOrLoad() {
        rv.complete();
    }

    @Override
    public void onHomeItemFail() {
        // The failed page is asked for again by the next load-more.
        if (page > 1) page--;
        stopRefreshOrLoad();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewBack) {
            finish();
        }
    }
}
