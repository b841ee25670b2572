/*
 * Shows one column's news list as a paged list with pull-to-refresh and load-more. initView reads
 * the column code from the fragment arguments and asks the presenter for the first page.
 * initAction wires the list view so that refresh sets page to 1 and load-more raises it by one
 * before each request. Replies arrive at onCreditDynamicSuccess, which replaces the adapter's rows
 * on page 1 and appends them on later pages. The shared page field therefore decides both what is
 * requested and how the reply is merged.
 */
package com.caldanor.urbancredit_jinzhong.ui.fragmenthushi;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.city.adapter.CreditDynamicAdapter;
import com.caldanor.urbancredit_jinzhong.city.presenter.CreditDynamicViewPresenter;
import com.caldanor.urbancredit_jinzhong.contract.CreditDynamicContract;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

public class CreditDynamicFragment extends BaseRxDisposableFragment<CreditDynamicFragment, CreditDynamicViewPresenter>
        implements CreditDynamicContract.ICreditDynamic, View.OnClickListener {



    /**
     * 1-based page number; refresh sets it back to 1 and each load-more adds one.
     */
    private int page = 1;
    /**
     * Used both as the request size and as the limit below which a reply counts as the last page.
     */
    private int pageSize = 10;

    private String columnCode;

    public CreditDynamicFragment() {
    }

    /** columnCode is kept in the arguments, so a fragment the system makes anew still has it. */
    public CreditDynamicFragment(String columnCode) {
        Bundle args = new Bundle();
        args.putString("columnCode", columnCode);
        setArguments(args);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.credit_dynamic_viewpage;
    }



    @BindView(R.id.rv)
    CustomRefreshView recyclerView;

    private CreditDynamicAdapter creditDynamicAdapter;

    @Override
    protected void initView() {
        columnCode = getArguments().getString("columnCode");
        // page is still 1 here, so this first reply goes through setList and not addList.
        getNewsData();
    }

    private void getNewsData(){
        // Page and page size are sent as strings; columnCode is fixed per fragment instance by the
        // constructor, through the arguments.
        mPresenter.getCreditDynamicData(page+"",pageSize+"",columnCode);
    }

    @Override
    protected void initAction() {
        // The inner SwipeRefreshLayout's gesture is switched off directly, while setRefreshEnable
        // and setLoadMoreEnable below turn on the view's own refresh and load-more flags.
        recyclerView.getSwipeRefreshLayout().setEnabled(false);
        // A divider one unit thick in the line colour goes between rows, and
        // setHaveBottomDivider(false) leaves none after the last row.
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().
                addItemDecoration(mRecycleViewDivider);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Restarting from page 1 makes the reply replace the rows, so a refresh never
                // shows duplicates.
                page = 1;
                getNewsData();
            }

            @Override
            public void onLoadMore() {
                // The next page is requested; because page is then above 1, its rows are appended.
                page++;
                getNewsData();
            }
        });
        creditDynamicAdapter = new CreditDynamicAdapter(mContext);
        recyclerView.setAdapter(creditDynamicAdapter);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    protected CreditDynamicViewPresenter createPresenter() {
        return new CreditDynamicViewPresenter();
    }
    private void stopRefreshOrLoad(){
        recyclerView.complete();
    }

    @Override
    public void onCreditDynamicSuccess(NewsDataBean newsDataBean) {
        recyclerView.complete();

        // A page with fewer than pageSize items is taken as the last one.
        if (newsDataBean != null&&newsDataBean.getData().getList()!=null&&newsDataBean.getData().getList().size()<pageSize) {
            recyclerView.onNoMore();
        }

        // A null reply leaves the shown rows untouched; only the empty check below still runs.
        if (newsDataBean != null) {
            // Example: after two load-mores page is 3, so up to 10 new rows are added after the 20
            // already shown.
            if (page == 1) {
                creditDynamicAdapter.setList(newsDataBean.getData().getList());
            } else {
                creditDynamicAdapter.addList(newsDataBean.getData().getList());
            }
        }

        // The empty view shows only when the adapter holds no rows at all, for example when the
        // first page comes back empty.
        if(creditDynamicAdapter.getItemCount()==0){
            recyclerView.setEmptyView("暂无数据");
        }
        stopRefreshOrLoad();
    }
}
