/*
 * Lists one category of travel entries page by page, fetching each page from the url given in the
 * intent. The title extra sets the header and is also handed to the adapter. page is a shared
 * counter: refresh resets it, load-more advances it, and the callbacks roll it back when a page
 * comes back empty or fails. Unlike the news list, no page size is sent, so the end of the data is
 * found only when a page comes back empty.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.ServiceXinyiyouAdapter;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.ServiceXinyiyouContract;
import com.caldanor.urbancredit_jinzhong.model.bean.XinyiyouBean;
import com.caldanor.urbancredit_jinzhong.presenter.ServiceXinyiyouPresenter;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 信易游的一类 (extra "title": A级旅游景区 / 星级酒店 / 旅行社), 列表地址取 extra "url", 按页加载。
 * 点一行打开 DravelDetailsActivity (ServiceXinyiyouAdapter)。
 */
public class ServiceXinyiyouActivity extends BaseRxDisposableActivity<ServiceXinyiyouActivity, ServiceXinyiyouPresenter>
        implements ServiceXinyiyouContract.IServiceXinyiyou {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.rv)
    CustomRefreshView recyclerView;

    private ServiceXinyiyouAdapter adapter;
    /**
     * Endpoint from the "url" extra, passed unchanged with every page request.
     */
    private String loadURL;
    /**
     * This is the 1-based page of the latest request. The callbacks step it back after an empty or
     * failed page.
     */
    private int page = 1;

    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        loadURL = getIntent().getStringExtra("url");
        // The header is set from initData, so the bound views must already exist when initData
        // runs.
        textViewTitle.setText(title);
        adapter = new ServiceXinyiyouAdapter(title, mContext);
    }

    @Override
    protected void initView() {
        RecycleViewDivider divider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        divider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().addItemDecoration(divider);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.getHomeItemData(loadURL, page + "");
            }

            @Override
            public void onLoadMore() {
                page++;
                mPresenter.getHomeItemData(loadURL, page + "");
            }
        });
        // The first page is loaded directly after the listeners are set.
        mPresenter.getHomeItemData(loadURL, page + "");
    }

    @Override
    protected ServiceXinyiyouPresenter createPresenter() {
        return new ServiceXinyiyouPresenter();
    }

    @Override
    public void onHomeItemSuccess(XinyiyouBean xinyiyouBean) {
        recyclerView.complete();
        List<XinyiyouBean.RowsBean> rows = xinyiyouBean.getRows();
        // Null rows and empty rows are handled the same way.
        if (rows == null || rows.isEmpty()) {
            if (page > 1) {
                // Example: if page 4 comes back empty, page goes back to 3 and load-more is
                // switched off, so the counter again names the last page that had rows.
                page--;
                recyclerView.onNoMore();
            } else {
                // An empty first page, for example after a refresh, clears the old rows before the
                // empty text is shown.
                adapter.setList(new ArrayList<XinyiyouBean.RowsBean>());
                recyclerView.setEmptyView("暂无数据");
            }
            return;
        }
        // Page 1 replaces the list and later pages append. A short page that is not empty does not
        // end loading, so one extra request is needed to reach the end.
        if (page == 1) {
            adapter.setList(rows);
        } else {
            adapter.addList(rows);
        }
    }

    @Override
    public void onHomeItemFail() {
        recyclerView.complete();
        // Uses the same rollback as the empty case, so a retry asks for the failed page again. For
        // example, if page 2 fails, page returns to 1 and the next load-more asks for 2.
        if (page > 1) {
            page--;
        }
        if (adapter.getItemCount() == 0) {
            // The failure text appears only when no rows are shown yet.
            recyclerView.setEmptyView("加载失败");
        }
    }
}
