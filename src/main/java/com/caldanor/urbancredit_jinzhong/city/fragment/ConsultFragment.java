/*
 * initView sets up the divider, the refresh and load-more handlers and the adapter, and initAction
 * then requests the banner and the first page. pageNum is the shared state: refresh resets it to
 * 1, load-more raises it before asking, a failed later page lowers it back, and the success
 * callback uses it to choose between replacing and appending rows. The banner and the list arrive
 * through separate callbacks, so one can fail while the other still shows. The nested adapter
 * keeps its own copy of the rows.
 */
package com.caldanor.urbancredit_jinzhong.city.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebUrlActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableFragment;
import com.caldanor.urbancredit_jinzhong.city.bean.ConsultBannerBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ConsultListBean;
import com.caldanor.urbancredit_jinzhong.city.presenter.ConsultFragmentPresenter;
import com.caldanor.urbancredit_jinzhong.city.view.ConsultFragmentView;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;
import com.caldanor.urbancredit_jinzhong.utils.RecycleViewDivider;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One information column: its banner (ad text and picture) above a paged list of its articles,
 * 10 a page. A tap on an article opens its page.
 */
public class ConsultFragment extends BaseRxDisposableFragment<ConsultFragment, ConsultFragmentPresenter> implements ConsultFragmentView.IConsult {

    @BindView(R.id.consult_banner)
    LinearLayout consult_banner;
    @BindView(R.id.consult_banner_image)
    ImageView consult_banner_image;
    @BindView(R.id.consult_banner_title)
    TextView consult_banner_title;
    @BindView(R.id.rv)
    CustomRefreshView rv;

    private String columncode;
    /**
     * Page last asked for, starting at 1; only page 1 replaces the rows.
     */
    private int pageNum = 1;
    /**
     * A page with fewer rows than this is taken as the last one.
     */
    private final int pageSize = 10;
    private ConsultAdapter consultAdapter;

    public ConsultFragment(String columncode) {
        this.columncode = columncode;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_consult;
    }

    @Override
    protected void initView() {
        RecycleViewDivider divider = new RecycleViewDivider(mContext, 0, 1, R.color.line_parting_bg_color);
        // No divider line is drawn under the last row.
        divider.setHaveBottomDivider(false);
        rv.getRecyclerView().addItemDecoration(divider);
        rv.setRefreshEnable(true);
        rv.setLoadMoreEnable(true);
        rv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the reply replaces the list instead of being
                // appended to it; the banner is reloaded too.
                pageNum = 1;
                mPresenter.getQueryAdplace(columncode);
                mPresenter.getQueryColumncontentList(columncode, pageNum, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Raised before asking; if the request fails, the failure callback lowers it
                // again.
                pageNum++;
                mPresenter.getQueryColumncontentList(columncode, pageNum, pageSize);
            }
        });
        consultAdapter = new ConsultAdapter(mContext);
        rv.setAdapter(consultAdapter);
    }

    @Override
    protected void initAction() {
        mPresenter.getQueryAdplace(columncode);
        mPresenter.getQueryColumncontentList(columncode, pageNum, pageSize);
    }

    @Override
    protected ConsultFragmentPresenter createPresenter() {
        return new ConsultFragmentPresenter();
    }

    @Override
    public void getQueryAdplaceSuccess(ConsultBannerBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
            consult_banner.setVisibility(View.GONE);
            return;
        }
        // Only the first banner is shown, even if more arrive.
        ConsultBannerBean.DataBean banner = bean.getData().get(0);
        consult_banner.setVisibility(View.VISIBLE);
        consult_banner_title.setText(banner.getTitle());
        // A picture that fails to load shows the default image.
        GlideApp.with(mContext)
                .load(banner.getPicUrl())
                .error(R.drawable.ic_default_image)
                .into(consult_banner_image);
    }

    @Override
    public void getQueryAdplaceFailed(Throwable throwable) {
        consult_banner.setVisibility(View.GONE);
    }

    @Override
    public void getQueryColumncontentListSuccess(ConsultListBean bean) {
        rv.complete();
        List<ConsultListBean.ListBean> list = null;
        if (bean != null && bean.getData() != null) {
            list = bean.getData().getList();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // For example, 7 rows means no more pages. A full page of 10 leaves load-more on, and if
        // the next page comes back empty, that reply turns it off.
        if (list.size() < pageSize) {
            rv.onNoMore();
        }
        // pageNum decides the mode, so it must still hold the number of the page this reply
        // answers.
        if (pageNum == 1) {
            consultAdapter.setList(list);
        } else {
            consultAdapter.addList(list);
        }
        // The empty view shows only when no rows exist at all, not when a later page is empty.
        if (consultAdapter.getItemCount() == 0) {
            rv.setEmptyView("暂无数据");
        }
    }

    @Override
    public void getQueryColumncontentListFailed(Throwable t) {
        rv.complete();
        // A failed later page is undone: pageNum 3 drops to 2, so the next load-more asks for page
        // 3 again. A failed first page keeps the rows already shown and shows the empty text only
        // if there are none.
        if (pageNum > 1) {
            pageNum--;
        } else if (consultAdapter.getItemCount() == 0) {
            rv.setEmptyView("暂无数据");
        }
    }

    /**
     * Article rows: picture, title and time.
     */
    private static class ConsultAdapter extends RecyclerView.Adapter<ConsultAdapter.ViewHolder> {
        private final Context mContext;
        /**
         * Owned by the adapter; items are copied in, so later changes to a passed list don't show.
         */
        private final List<ConsultListBean.ListBean> list = new ArrayList<>();

        ConsultAdapter(Context context) {
            mContext = context;
        }

        void setList(List<ConsultListBean.ListBean> items) {
            list.clear();
            list.addAll(items);
            notifyDataSetChanged();
        }

        void addList(List<ConsultListBean.ListBean> items) {
            // notifyDataSetChanged rebinds every row, not just the new ones.
            list.addAll(items);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_list_item, parent, false);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Final so the click listener below can read this row's item.
            final ConsultListBean.ListBean item = list.get(position);
            holder.title.setText(item.getTitle());
            holder.time.setText(item.getCreateTime());
            // Visibility is set in both branches because holders are reused: a holder hidden for a
            // row without a picture must be shown again for a row with one.
            if (StringUtils.isEmpty(item.getPicUrl())) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                GlideApp.with(mContext)
                        .load(item.getPicUrl())
                        .error(R.drawable.video_bg1)
                        .into(holder.image);
            }
            // Set on every bind so a reused holder opens its current row, not the one it showed
            // before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps and articles without an address open nothing.
                    if (ButtonUtil.isFastClick() || StringUtils.isEmpty(item.getUrl())) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WebUrlActivity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("url", item.getUrl());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the three views once per inflated row.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView title;
            final TextView time;

            ViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.consult_item_image);
                title = itemView.findViewById(R.id.consult_item_title);
                time = itemView.findViewById(R.id.consult_item_time);
            }
        }
    }
}
