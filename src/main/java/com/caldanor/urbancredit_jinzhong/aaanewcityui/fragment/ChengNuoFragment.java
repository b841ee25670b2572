/*
 * Shows a paged, searchable list of ChengNuoListBean rows, and picks the endpoint for each request
 * from the type argument and the user type. Resume, the search button, the keyboard search action,
 * refresh and load-more each set the page field and then call getChengNuoData, which sends the
 * request through the presenter. Replies arrive in onSuccess, which replaces or appends rows
 * depending on page, or in onFail, which rolls page back. That one page field is the paging state
 * shared by all these paths.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ChengNuoListBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.ChengNuoContract;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter.ChengNuoPresenter;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.ChengNuoAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;

public class ChengNuoFragment extends BaseRxDisposableFragment<ChengNuoFragment, ChengNuoPresenter> implements ChengNuoContract.IView, View.OnClickListener {

    @BindView(R.id.rv)
    CustomRefreshView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.line_search)
    LinearLayout line_search;

    private ChengNuoAdapter chengNuoAdapter;

    /**
     * Current 1-based page. Any fresh load resets it to 1, and load-more increments it.
     */
    private int page = 1;
    /**
     * The page size sent with each request. onSuccess also treats a reply shorter than this as the
     * last page.
     */
    private int pageSize = 10;
    /**
     * Set from the arguments in initView. "company" selects the enterprise list, and any other
     * value selects the user's own list.
     */
    private String type;

    public ChengNuoFragment() {
    }

    /** type is kept in the arguments, so a fragment the system makes anew still has it. */
    public ChengNuoFragment(String typeValue) {
        Bundle args = new Bundle();
        args.putString("type", typeValue);
        setArguments(args);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            page = 1;
            getChengNuoData();
        }
    }

    /**
     * Reloads from page 1 every time the fragment resumes, so returning to it replaces the rows
     * with fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getChengNuoData();
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.tab_viewpage;
    }

    @Override
    protected void initView() {
        type = getArguments().getString("type");
    }

    /**
     * The search text is sent as subjectName even while the search bar is hidden. Outside
     * "company", user type "2" or "3" picks the enterprise or individual endpoint, and any other
     * user type sends no request.
     */
    private void getChengNuoData() {
        String name = et_search.getText().toString();
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("page", page + "");
        dataMap.put("pageSize", pageSize + "");
        dataMap.put("subjectName", name);
        dataMap.put("userId", KernelApplication.getUserId_2());
        if ("company".equals(type)) {
            mPresenter.getChengNuoData("api/promise/enterprise/getEnterprisePromiseList", dataMap);
            line_search.setVisibility(View.VISIBLE);
        } else {
            line_search.setVisibility(View.GONE);
            String userType = KernelApplication.getUserType();
            if ("2".equals(userType)) {
                mPresenter.getChengNuoData("api/promise/enterprise/getMyEnterprisePromise", dataMap);
            } else if ("3".equals(userType)) {
                mPresenter.getChengNuoData("api/promise/individual/getMyIndividualPromise", dataMap);
            }
        }

    }

    @Override
    protected void initAction() {
        // The keyboard search action restarts from page 1 and consumes the event. Any other action
        // returns false, so default handling goes on.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getChengNuoData();
                    return true;
                }
                return false;
            }
        });
        btn_search.setOnClickListener(this);
        recyclerView.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, 0, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().addItemDecoration(mRecycleViewDivider);

        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getChengNuoData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent. The indicator is completed when
                // the response arrives, so no second load-more starts before it.
                page++;
                getChengNuoData();
            }
        });
        // The adapter receives the same type that chose the endpoint, so type must already be set
        // by initView.
        chengNuoAdapter = new ChengNuoAdapter(mContext, type);
        recyclerView.setAdapter(chengNuoAdapter);
    }

    @Override
    protected ChengNuoPresenter createPresenter() {
        return new ChengNuoPresenter();
    }

    private void stopRefreshOrLoad() {
        recyclerView.complete();
    }

    /**
     * For example, with pageSize 10, page 1 returning 10 rows replaces the list and keeps
     * load-more on. Page 2 returning 3 rows appends them, making 13, and ends paging. A null reply
     * shows the empty view and leaves the rows unchanged.
     */
    @Override
    public void onSuccess(List<ChengNuoListBean.DataBean.ListBean> homeDataList) {
        recyclerView.complete();
        if (homeDataList != null) {
            if (page == 1) {
                chengNuoAdapter.setList(homeDataList);
            } else {
                chengNuoAdapter.addList(homeDataList);
            }
            if (chengNuoAdapter.getItemCount() == 0) {
                recyclerView.setEmptyView("暂无数据");
            }
            // A page with fewer than pageSize items is treated as the last one. For example, 7
            // items on page 3 stops further loading.
            if (homeDataList.size() < pageSize) {
                recyclerView.onNoMore();
            }
        } else {
            recyclerView.setEmptyView("暂无数据");
        }
    }

    /**
     * For example, if page 3 fails, page drops back to 2, so the next load-more asks for 3 again.
     * A failed first page leaves page at 1.
     */
    @Override
    public void onFail() {
        // The failed page is asked for again by the next load-more.
        if (page > 1) page--;
        stopRefreshOrLoad();
    }
}
