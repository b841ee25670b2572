/*
 * Lists a user's dissent or repair applications page by page, picking the request by the "type"
 * extra. initData reads title, type and userId and loads the first page. The refresh and load-more
 * listeners set up in initView reset or advance the shared page counter and call the same
 * getDissentOrRepairData. onServiceItemSuccess stops the loading indicator, then replaces the list
 * for page 1 or appends for later pages. It marks the end when a page is short and shows an empty
 * message when no rows exist.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.DissentRepairControllerBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.DissentAndRepairContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.DissentAndRepairPresenter;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.DissentAndRepairAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.List;

/**
 * 异议申诉/ 修复申请列表
 */

public class DissentAndRepairActivity extends BaseRxDisposableActivity<DissentAndRepairActivity, DissentAndRepairPresenter> implements DissentAndRepairContract.IServiceItem, View.OnClickListener {


    @BindView(R.id.rv)
    CustomRefreshView rv;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewRight)
    ImageView textViewRight;
    @BindView(R.id.text_zwsj)
    TextView text_zwsj;

    /**
     * Holds every page loaded so far, in request order.
     */
    private DissentAndRepairAdapter homeItemAdapter;
    private String userId;
    /**
     * Only "dissent" and "repair" send a request; any other value, or none, loads nothing.
     */
    private String type;

    @Override
    protected int initContentView() {
        return R.layout.activity_service_item_credit;
    }

    @Override
    protected void initView() {
        rv.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        rv.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        rv.setRefreshEnable(true);
        rv.setLoadMoreEnable(true);
        rv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again at page 1, so the reply replaces the list instead of being
                // appended.
                page = 1;
                getDissentOrRepairData();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request so the reply is appended as the next page;
                // for example, after page 2 a load-more asks for page 3.
                page++;
                getDissentOrRepairData();
            }
        });
        String childtitle = getIntent().getStringExtra("childtitle");
        imageViewBack.setOnClickListener(this);
        textViewRight.setOnClickListener(this);
        homeItemAdapter = new DissentAndRepairAdapter(childtitle, mContext);
        rv.setAdapter(homeItemAdapter);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);

        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");

        getDissentOrRepairData();

    }

    private void getDissentOrRepairData() {
        // page and pageSize are sent as strings, for example "1" and "10".
        if ("dissent".equals(type)) {
            mPresenter.getDissentPageData(type, userId, page + "", pageSize + "");
        } else if ("repair".equals(type)) {
            // For repair lists the right-hand image is hidden again on every load.
            textViewRight.setVisibility(View.INVISIBLE);
            mPresenter.getRepairPageData(type, userId, page + "", pageSize + "");
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected DissentAndRepairPresenter createPresenter() {
        return new DissentAndRepairPresenter();
    }


    @Override
    public void onClick(View v) {
        // Only the back image has an action here.
        if (v.getId() == R.id.imageViewBack) {
            finish();
        }
    }


    /**
     * The 1-based page to request. Refresh, load-more and the success handler all share it, and
     * the handler uses it to choose between replace and append.
     */
    private int page = 1;
    /**
     * Sent with each request, and also the threshold below which a page counts as the last.
     */
    private int pageSize = 10;

    @Override
    public void onServiceItemSuccess(List<DissentRepairControllerBean.DataBean.ListBean> homeDataBean) {
        // Ends any refresh or load-more indicator before the result is applied, including when the
        // list is null.
        stopRefreshOrLoad();
        if (homeDataBean != null) {
            // A page shorter than pageSize items is treated as the last. For example, a third
            // page with 4 items stops further loading.
            if (homeDataBean.size() < pageSize) {
                rv.onNoMore();
            }
            // page still holds the value this request was sent with, so page 1 replaces the list
            // and later pages add to it.
            if (page == 1)
                homeItemAdapter.setList(homeDataBean);
            else
                homeItemAdapter.addList(homeDataBean);
            // Checks the adapter's total, so an empty later page after earlier rows does not show
            // the empty message.
            if (homeItemAdapter.getListSize() == 0) {
                rv.setEmptyView("暂无数据");
            }
        } else {
            // A null list also shows the empty message, but paging is not marked finished in that
            // case.
            rv.setEmptyView("暂无数据");
        }

    }

    private void stopRefreshOrLoad() {

        rv.complete();
    }

    @Override
    public void onServiceItemFail() {

    }


}
