/*
 * Pages through the current user's feedback records in a CustomRefreshView, and its right title
 * icon opens CityFeedBackActivity. The page field is shared by the listeners and the result
 * handler: refresh and onResume reset it to 1, load-more raises it, and onServiceItemSuccess
 * replaces the list on page 1 and appends on later pages. Because onResume reloads page 1, the
 * list is fetched again each time the screen comes back to the front, for example after a new
 * submission.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.CityFeedBackListBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.CityFeedBackListContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.CityFeedBackListPresenter;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.CityFeedBackListAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;

public class CityFeekBackListActivity extends BaseRxDisposableActivity<CityFeekBackListActivity, CityFeedBackListPresenter> implements CityFeedBackListContract.IServiceItem, View.OnClickListener {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewRight)
    ImageView textViewRight;
    @BindView(R.id.rv)
    CustomRefreshView rv;
    @BindView(R.id.text_zwsj)
    TextView text_zwsj;
    /**
     * A 1-based page number, sent as a string together with pageSize.
     */
    private int page = 1;
    private int pageSize = 10;
    private CityFeedBackListAdapter feedBackListAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_service_item_credit;
    }

    @Override
    protected void initView() {
        // Turns off the swipe layout's own gesture on the refresh view.
        rv.getSwipeRefreshLayout().setEnabled(false);
        //设置分割线
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        rv.getRecyclerView().addItemDecoration(mRecycleViewDivider);

        //设置上拉 下拉展示控制
        rv.setRefreshEnable(true);
        rv.setLoadMoreEnable(true);
        rv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getFeedBackData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the result handler sees the page it
                // asked for and appends.
                page++;
                getFeedBackData();
            }
        });
        imageViewBack.setOnClickListener(this);
        textViewRight.setOnClickListener(this);
        feedBackListAdapter = new CityFeedBackListAdapter(mContext);
        rv.setAdapter(feedBackListAdapter);
        textViewRight.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        getFeedBackData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen starts over from the first page, which the result handler then
        // treats as a full replacement.
        page = 1;
        getFeedBackData();
    }

    /**
     * Each request sends the current page, the page size and the user id from KernelApplication.
     */
    private void getFeedBackData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");

        params.put("userId", KernelApplication.getUserId_2());
        mPresenter.getCityFeedBackList(params);
    }

    @Override
    protected void initAction() {

    }
    @Override
    protected CityFeedBackListPresenter createPresenter() {
        return new CityFeedBackListPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.textViewRight:
                goActivity(null,CityFeedBackActivity.class);
                break;
        }
    }

    @Override
    public void onServiceItemSuccess(List<CityFeedBackListBean.RowsBean> homeDataBean) {
        // Refresh or load indicators stop first, whatever the response holds.
        stopRefreshOrLoad();
        if (homeDataBean != null) {
            // Fewer than pageSize rows marks the last page. E.g. 23 rows arrive as 10, 10, 3, and
            // the third page stops load-more. With exactly 20, the empty third page stops it.
            if (homeDataBean.size() < pageSize) {
                rv.onNoMore();
            }
            // Page 1 replaces the adapter contents, so a refresh drops any earlier pages.
            if (page == 1) {
                feedBackListAdapter.setList(homeDataBean);
            } else {
                feedBackListAdapter.addList(homeDataBean);
            }
            // An empty list after the replace or append, or a null response, shows the "暂无数据"
            // empty view.
            if (feedBackListAdapter.getListSize()==0){
                rv.setEmptyView("暂无数据");
            }
        }else {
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
