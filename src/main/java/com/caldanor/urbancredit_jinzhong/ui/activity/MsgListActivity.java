/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, backed by
 * MsgListAdapter. The page field is the page requested most recently. Refresh, onResume and a
 * successful delete all reset it to 1, and load-more increments it. onMsgTypeListSuccess replaces
 * the list for page 1 and appends for later pages. Deletes start in the adapter, which calls
 * deleteMessage; the presenter then reports back through onDelectMssageSuccess, which reloads from
 * the first page.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.MsgListAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.contract.MsgListContract;
import com.caldanor.urbancredit_jinzhong.model.bean.MsgTypeDataBean;
import com.caldanor.urbancredit_jinzhong.presenter.MsgListPresenter;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

public class MsgListActivity extends BaseRxDisposableActivity<MsgListActivity, MsgListPresenter> implements MsgListContract.IMsgList, MsgListAdapter.setDelectMeassageListing {

    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    private MsgListAdapter mMsgListAdapter;
    private int page = 1;

    @Override
    protected void initData() {
        mMsgListAdapter = new MsgListAdapter();
        // Registers this activity so the adapter's delete action reaches deleteMessage.
        mMsgListAdapter.setSetDelectMeassage(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("我的消息");

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgListActivity.this.finish();
            }
        });

        recyclerView.setAdapter(mMsgListAdapter);
        recyclerView.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);

        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMsgList();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the success callback sees a page above
                // 1 and appends.
                page++;

                getMsgList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on every resume refreshes the list after returning from another screen.
        page = 1;
        getMsgList();
    }

    private void getMsgList() {
        mPresenter.getMsgList(page);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected MsgListPresenter createPresenter() {
        return new MsgListPresenter();
    }

    @Override
    public void onMsgTypeListSuccess(MsgTypeDataBean mMsgTypeDataBean) {
        recyclerView.complete();
        // A reply with fewer than 10 items ends paging, e.g. 7 items stops further load-more.
        if (mMsgTypeDataBean.getData().size() < 10) {
            recyclerView.onNoMore();
        }

        // Page 1 replaces the adapter's contents, and any other page appends to them.
        if (page == 1) {
            mMsgListAdapter.setList(mMsgTypeDataBean.getData());
        } else {
            mMsgListAdapter.addList(mMsgTypeDataBean.getData());
        }
        // The empty message is shown only when the adapter holds nothing after the merge.
        if (mMsgListAdapter.getItemCount() == 0) {
            recyclerView.setEmptyView("暂无数据");

        }
    }

    @Override
    public void onDelectMssageSuccess(BaseMagBean baseMagBean) {
        // After a delete the whole list is reloaded from page 1 instead of removing the row
        // locally.
        page = 1;
        getMsgList();
    }


    @Override
    public void deleteMessage(String messageId) {
        mPresenter.getDelectMssage(messageId);
    }

}
