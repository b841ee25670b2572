/*
 * Shows a paged list of authorization rows for the account id held by the application, fetched
 * through the presenter with a 1-based page number and a page size of 10. Every request goes
 * through getPresenterData: returning to the screen and a refresh both reset to page 1, and
 * load-more moves on one page. The result callback clears the stored rows when page 1 comes back
 * and appends them otherwise, then hands the whole list to the adapter. A page shorter than the
 * page size marks the end of the data, and a failed later page steps the counter back.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.NewAuthorizationAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.NewAuthorizationListBean;
import com.caldanor.urbancredit_jinzhong.city.presenter.NewAuthorizationListPresenter;
import com.caldanor.urbancredit_jinzhong.city.view.NewAuthorizationListlView;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewAuthorizationListActivity extends BaseRxDisposableActivity<NewAuthorizationListActivity, NewAuthorizationListPresenter> implements View.OnClickListener , NewAuthorizationListlView.IConsult{


    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.creditScore)
    TextView creditScore;
    @BindView(R.id.recycler)
    CustomRefreshView recycler;
    @BindView(R.id.tvRight)
    TextView tvRight;

    private NewAuthorizationAdapter authorizationListAdapter;

    /**
     * Current 1-based page; onResume and onRefresh set it to 1, onLoadMore raises it, and a
     * failure on a later page lowers it again.
     */
    private int page = 1;
    /**
     * Also the end-of-data threshold: a reply with fewer rows, say 7 of 10, is taken as the last
     * page.
     */
    private int pageSize = 10;
    /**
     * Rows gathered over all loaded pages; the adapter always receives this whole list, not just
     * the newest page.
     */
    private List<NewAuthorizationListBean.DataBean.RowsBean> list;

    /**
     * Read once in initData and sent unchanged with every page request.
     */
    private String acId;

    @Override
    protected void initData() {
        acId = KernelApplication.getAcId();

        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, 0, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);

        recycler.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        recycler.setRefreshEnable(true);
        recycler.setLoadMoreEnable(true);

        // The wrapped SwipeRefreshLayout is switched off after refresh is enabled on the wrapper,
        // so its pull gesture does not act.
        recycler.getSwipeRefreshLayout().setEnabled(false);
        recycler.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the result handler replaces the list instead of appending.
                page = 1;
                getPresenterData();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; getAuthorizationListFailed undoes it if the page
                // fails.
                page++;
                getPresenterData();
            }
        });

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showMessage("请在登录信用晋中网站进行授权认证申请");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1 and replaces the shown rows.
        page = 1;
        getPresenterData();
    }

    private void getPresenterData() {
        mPresenter.getAuthorizationList(pageSize, page ,acId);
    }

    @Override
    protected int initContentView() {
        return R.layout.html_webview;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        imageViewBack.setOnClickListener(this);
        // The title comes from the "title" extra; if it is missing the bar shows empty text.
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);

        authorizationListAdapter = new NewAuthorizationAdapter(mContext);
        recycler.setAdapter(authorizationListAdapter);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected NewAuthorizationListPresenter createPresenter() {
        return new NewAuthorizationListPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
        }
    }

    @Override
    public void getAuthorizationListSuccess(NewAuthorizationListBean baseBean) {
        // A code of -1 shows the empty view, but the data below is still processed.
        if (baseBean.getCode() == -1){
            recycler.setEmptyView("暂无数据");
        }

        recycler.complete();
        if (baseBean.getData()!=null){
            // For example, 3 rows against a page size of 10 means no further page exists.
            if (baseBean.getData().getRows().size() < pageSize) {
                recycler.onNoMore();
            }
            // Page 2 with 10 rows after a first page of 10 leaves 20 rows; page 1 starts over.
            if (page == 1)  list.clear();
            list.addAll(baseBean.getData().getRows());
            authorizationListAdapter.setList(list);
            // Only reached when data exists; an empty row list on page 1 still shows the empty
            // view.
            if (list.size() <= 0) {
                recycler.setEmptyView("暂无数据");
            }
        }else {
            recycler.setEmptyView("暂无数据");
        }
    }

    /**
     * Page 1 is never lowered, so the counter stays at 1 or above and the shown rows are kept.
     */
    @Override
    public void getAuthorizationListFailed(Throwable e) {
        // The failed page is asked for again by the next load-more.
        if (page > 1) page--;
        recycler.complete();
    }
}
