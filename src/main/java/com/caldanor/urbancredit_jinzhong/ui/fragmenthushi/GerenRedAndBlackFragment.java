/*
 * Lists records of the kind named by the type argument, ten to a page, for the value returned by
 * KernelApplication.getUserIdentityCard(). Requests go to the presenter from getRedAndBlackData or
 * setUserVisibleHint with the type, page, page size and that value. Replies arrive at
 * onHomeItemSuccess, which replaces rows on page 1 and appends them otherwise. onHomeItemFail
 * steps page back by one. The page field is shared by every trigger: onResume, the search button,
 * the keyboard search action and refresh all set it to 1, and load-more raises it by one.
 */
package com.caldanor.urbancredit_jinzhong.ui.fragmenthushi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.GerenRedAndBlackAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.contract.GerenRedAndBlackContract;
import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackListBean;
import com.caldanor.urbancredit_jinzhong.presenter.GerenFragmentRedAndBlackPresenter;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.List;

public class GerenRedAndBlackFragment extends BaseRxDisposableFragment<GerenRedAndBlackFragment, GerenFragmentRedAndBlackPresenter>
        implements GerenRedAndBlackContract.IHomeTapViewpage, View.OnClickListener {


    @Override
    public void onClick(View v) {
        // Only the search button is handled; it reloads from page 1 with the same type and card
        // value.
        switch (v.getId()) {
            case R.id.btn_search:
                page = 1;
                getRedAndBlackData();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1, so the list is replaced and not appended
        // to.
        page=1;
        getRedAndBlackData();
    }

    public GerenRedAndBlackFragment() {
    }

    /** type is kept in the arguments, so a fragment the system makes anew still has it. */
    public GerenRedAndBlackFragment(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.tab_viewpage;
    }

    @BindView(R.id.rv)
    CustomRefreshView  recyclerView;

    /**
     * 1-based; decides both the page requested and whether onHomeItemSuccess replaces or appends.
     */
    private int page = 1;
    /**
     * Also the threshold for the last page: a reply shorter than this stops load-more.
     */
    private int pageSize = 10;
    private String type;

    private GerenRedAndBlackAdapter homeItemRedAndBlackAdapter;

    @BindView(R.id.line_search)
    LinearLayout line_search;


    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.btn_search)
    Button btn_search;
    @Override
    protected void initView() {
       type = getArguments().getString("type");
       // The search bar is hidden, so the search button and keyboard listeners set in initAction
       // have no visible way in unless the bar is shown again.
       line_search.setVisibility(View.GONE);
    }

    private void getRedAndBlackData() {
        // The card value is read again on each request, so whatever KernelApplication holds at
        // that moment is sent.
        String credCode= KernelApplication.getUserIdentityCard();
        mPresenter.getHomeTapViewPageData(type,page+"",pageSize+"",credCode);
    }

    @Override
    protected void initAction() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a request; returning false for any other
                // action leaves it to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    page=1;
                    getRedAndBlackData();
                    return true;
                }
                return false;
            }
        });
        btn_search.setOnClickListener(this);
        recyclerView.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().
                addItemDecoration(mRecycleViewDivider);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the reply replace the rows.
                page = 1;
                getRedAndBlackData();
            }

            @Override
            public void onLoadMore() {
                // The reply for this page is appended, because page is now above 1.
                page++;
                getRedAndBlackData();
            }
        });
        // The adapter is given the same type that is sent with each request.
        homeItemRedAndBlackAdapter = new GerenRedAndBlackAdapter(mContext, type);
        recyclerView.setAdapter(homeItemRedAndBlackAdapter);
    }

    @Override
    protected GerenFragmentRedAndBlackPresenter createPresenter() {
        return new GerenFragmentRedAndBlackPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can run before the presenter is created, so the request is
            // skipped until it exists. The reload starts again from page 1, so the reply
            // replaces the rows instead of appending them again.
            if (mPresenter != null) {
                page = 1;
                String credCode= KernelApplication.getUserIdentityCard();
                mPresenter.getHomeTapViewPageData(type,page+"",pageSize+"",credCode);
            }
        }
    }

    @Override
    public void onHomeItemSuccess(List<RedAndBlackListBean.DataBean.ListBean> rows) {
        recyclerView.complete();
        // A null list shows the empty view but keeps whatever rows the adapter already held.
        if (rows != null) {
            if (page == 1) {
                homeItemRedAndBlackAdapter.setList(rows);
            } else {
                homeItemRedAndBlackAdapter.addList(rows);
            }

            // Checked after merging, so an empty later page does not blank a list that already has
            // rows.
            if(homeItemRedAndBlackAdapter.getItemCount()==0){
                recyclerView.setEmptyView("暂无数据");
            }
            // Fewer than pageSize items marks the last page.
            if(rows.size()<pageSize){
                recyclerView.onNoMore();
            }
        } else {
            recyclerView.setEmptyView("暂无数据");
        }

    }
    private void stopRefreshOrLoad(){
        recyclerView.complete();
    }
    @Override
    public void onHomeItemFail() {
        // The failed page is asked for again by the next load-more.
        if (page > 1) page--;
        // Example: a failed load of page 3 leaves page at 2, and the spinner is stopped; a failed
        // page 1 keeps page at 1.
        stopRefreshOrLoad();
    }
}
