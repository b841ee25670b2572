/*
 * Lists city activities ten per page in a CustomRefreshView, in one of two modes chosen by the
 * TYPE extra. "my" loads the user's sign-up records, and anything else, including a missing extra,
 * loads all activities. getListData picks the request from type, and onCityActivityListSuccess
 * replaces the list on page 1 or appends to it on later pages. A tap goes through onItemClick. In
 * "my" mode it opens CityActivityMyDetailsActivity with the record id and audit status; otherwise
 * it opens CityActivityDetailsActivity.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.base.CityActivityBean;
import com.caldanor.urbancredit_jinzhong.city.adapter.activity.CityActivityAdapter;
import com.caldanor.urbancredit_jinzhong.city.presenter.CityActivityPresenter;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 诚信活动列表。TYPE "home"：全部活动，点击进入活动详情；TYPE "my"：我的报名记录，点击进入我的活动详情。
 */
public class CityActivityActivity extends BaseRxDisposableActivity<CityActivityActivity, CityActivityPresenter> implements View.OnClickListener, CityActivityAdapter.setItemOnclickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.rv)
    CustomRefreshView rv;

    private static final int PAGE_SIZE = 10;
    private int page = 1;
    private String type;
    private CityActivityAdapter cityActivityAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_city_activity;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("TYPE");
        textViewTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        // The adapter receives the same type string that getListData tests, so both follow one
        // mode.
        cityActivityAdapter = new CityActivityAdapter(mContext, type);
        cityActivityAdapter.initItemOnclickListener(this);
        rv.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, 0, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        rv.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        rv.setRefreshEnable(true);
        rv.setLoadMoreEnable(true);
        rv.setAdapter(cityActivityAdapter);
        rv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getListData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getListData();
            }
        });
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 报名、取消报名后返回时重新加载第一页
        page = 1;
        getListData();
    }

    private void getListData() {
        if ("my".equals(type)) {
            // The presenter takes page and size as strings; for example, page 2 is sent as "2"
            // with "10".
            mPresenter.getMyCityActivityList(page + "", PAGE_SIZE + "");
        } else {
            mPresenter.getCityActivityList(page + "", PAGE_SIZE + "");
        }
    }

    @Override
    protected CityActivityPresenter createPresenter() {
        return new CityActivityPresenter();
    }

    public void onCityActivityListSuccess(CityActivityBean cityActivityBean) {
        rv.complete();
        // A null bean or null data counts as an empty page, so it still ends paging and can
        // trigger the empty view.
        List<CityActivityBean.DataBean> list = cityActivityBean == null ? null : cityActivityBean.getData();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Fewer than PAGE_SIZE rows means this is the last page: 10 rows keep load-more on, while
        // 4 rows call onNoMore.
        if (list.size() < PAGE_SIZE) {
            rv.onNoMore();
        }
        if (page == 1) {
            // Page 1 gives the adapter a copy of the list, and later pages are appended to it.
            cityActivityAdapter.setActivityList(new ArrayList<>(list));
        } else {
            cityActivityAdapter.addActivityList(list);
        }
        // This is checked after merging, so only an empty first page shows the empty view. An
        // empty later page keeps the earlier rows.
        if (cityActivityAdapter.getListSize() == 0) {
            rv.setEmptyView("暂无数据");
        }
    }

    @Override
    public void onItemClick(int activity_id, String title, int signUp_id, int status) {
        Bundle bundle = new Bundle();
        // Ids travel as strings under the keys that both detail pages read back with
        // getStringExtra.
        bundle.putString("activityId", activity_id + "");
        bundle.putString("title", title);
        if ("my".equals(type)) {
            // status 为报名记录的审核状态：1 审核中，2 通过，3 失败，4 取消
            bundle.putString("enrollRecordId", signUp_id + "");
            // This is put as an int because CityActivityMyDetailsActivity reads it with
            // getIntExtra and a default of 0.
            bundle.putInt("auditStatus", status);
            goActivity(bundle, CityActivityMyDetailsActivity.class);
        } else {
            goActivity(bundle, CityActivityDetailsActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewBack) {
            finish();
        }
    }
}
