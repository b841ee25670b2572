/*
 * Paged news list. initAction requests page 1, pull-to-refresh resets page to 1, and load-more
 * increments page before calling the presenter. onCreditNewsSuccess either replaces the adapter's
 * data bean (first page, or nothing shown yet) or appends the new page's news items to the bean
 * already shown.
 */
package com.caldanor.urbancredit_jinzhong.ui.fragment;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.CreditNewsAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.contract.MessageContract;
import com.caldanor.urbancredit_jinzhong.model.bean.CreditNewsDataBean;
import com.caldanor.urbancredit_jinzhong.presenter.MessagePresenter;

/**
 * 信用新闻: 本城市的热点 (轮播) 和新闻列表 (select/getNewHotList), 按页加载。
 */
public class CreditNewsFragment extends BaseRxDisposableFragment<CreditNewsFragment, MessagePresenter>
        implements MessageContract.IMessage {

    @BindView(R.id.rv)
    CustomRefreshView recyclerView;

    private CreditNewsAdapter adapter;
    /**
     * One-based number of the most recently requested page; it is moved back by one when a later
     * page comes back empty.
     */
    private int page = 1;

    public CreditNewsFragment() {
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_credit_news;
    }

    @Override
    protected void initView() {
        adapter = new CreditNewsAdapter();
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.getCreditNews(page + "");
            }

            @Override
            public void onLoadMore() {
                page++;
                mPresenter.getCreditNews(page + "");
            }
        });
        mPresenter.getCreditNews(page + "");
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onCreditNewsSuccess(CreditNewsDataBean creditNewsDataBean) {
        recyclerView.complete();
        CreditNewsDataBean shown = adapter.getmCreditNewsDataBean();
        // Past page 1 only new_list is merged in; the other fields of later replies are not used.
        if (page == 1 || shown == null || shown.new_list == null) {
            adapter.setmCreditNewsDataBean(creditNewsDataBean);
        } else if (creditNewsDataBean.new_list != null) {
            shown.new_list.addAll(creditNewsDataBean.new_list);
        }
        adapter.notifyDataSetChanged();
        // Example: page 3 returns no items, so page goes back to 2, the next load-more asks for
        // page 3 again, and the list reports that there is no more.
        if (creditNewsDataBean.new_list == null || creditNewsDataBean.new_list.isEmpty()) {
            if (page > 1) {
                page--;
            }
            recyclerView.onNoMore();
        }
        // Checked after the update, so an empty first page shows the empty view.
        if (adapter.getItemCount() == 0) {
            recyclerView.setEmptyView("暂无数据");
        }
    }
}
