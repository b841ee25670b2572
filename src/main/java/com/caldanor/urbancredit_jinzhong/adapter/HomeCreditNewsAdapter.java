/*
 * Shows the credit-news section of a vlayout page. Position 0 is a tab header row, and each later
 * position shows one NewsItemBean from the list given at construction. getItemViewType picks the
 * type from the position alone, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills only news rows, shifting the position down by one to index the list.
 * Tapping a news row opens AppWebViewActivity with the item's URL passed as the "url" extra.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeCreditNewsTabViewHolder;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeCreditNewsViewHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.NewsItemBean;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppWebViewActivity;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.List;

/**
 * 信用聚焦：
 */
public class HomeCreditNewsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for news rows, which is every position after the header.
     */
    private final int ITEM_TYPE_NES = 4;
    /**
     * View type for the header at position 0. onCreateViewHolder treats any type other than the
     * news type as this one and inflates the tab layout.
     */
    private final int ITEM_TYPE_TAB = 5;

    private LayoutHelper mHelper;
    private Context mContext;
    private List<NewsItemBean> new_info;

    public HomeCreditNewsAdapter(Context mContext, LayoutHelper mHelper, List<NewsItemBean> new_info) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.new_info = new_info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NES) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_credit_news_item, parent, false);
            return new HomeCreditNewsViewHolder(mItem);
        }
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_credit_news_tab_item, parent, false);
        return new HomeCreditNewsTabViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == ITEM_TYPE_NES) {
            HomeCreditNewsViewHolder homeCreditNewsViewHolder = (HomeCreditNewsViewHolder) holder;
            // The header takes position 0, so adapter position 2 maps to list index 1. Without the
            // shift, the first item would be skipped and the last row would read past the end.
            int mRealPos = position - 1;

            homeCreditNewsViewHolder.textViewInfo.setText(new_info.get(mRealPos).name);

            // An empty ts_type hides the tag label with GONE, which frees its space. The else
            // branch also resets recycled holders that previously showed a tag.
            if (!StringUtils.isEmpty(new_info.get(mRealPos).ts_type)) {
                homeCreditNewsViewHolder.textViewTagTitle.setVisibility(View.VISIBLE);
                homeCreditNewsViewHolder.textViewTagTitle.setText(new_info.get(mRealPos).ts_type);
            } else {
                homeCreditNewsViewHolder.textViewTagTitle.setVisibility(View.GONE);
            }

            homeCreditNewsViewHolder.textViewTime.setText(new_info.get(mRealPos).time);

            // The URL is stored on the view, so the click listener reads it from the clicked view
            // rather than from the list.
            homeCreditNewsViewHolder.itemView.setTag(new_info.get(mRealPos).url);
            homeCreditNewsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) v.getTag();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("url", url);
                    mIntent.setClass(mContext, AppWebViewActivity.class);
                    mContext.startActivity(mIntent);

                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, so getItemCount must count exactly one extra row
        // for it.
        if (position == 0) {
            return ITEM_TYPE_TAB;
        }
        return ITEM_TYPE_NES;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. An empty list still gives a count of 1, which shows the
        // header alone. new_info must be non-null here.
        return new_info.size() + 1;
    }

}
