/*
 * Supplies a one-row title section to a vlayout DelegateAdapter, laid out by the LayoutHelper
 * given at construction. The row uses search_result_tab_item and shows the title passed to the
 * constructor. That title stays fixed for the adapter's life, since nothing else sets it.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.SearchResultTabViewHolder;

public class SearchResultTabAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private String mTitle;

    public SearchResultTabAdapter(Context mContext, LayoutHelper mHelper, String mTitle) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.mTitle = mTitle;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_tab_item, parent, false);
        return new SearchResultTabViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchResultTabViewHolder mSearchResultTabViewHolder = (SearchResultTabViewHolder) holder;
        mSearchResultTabViewHolder.textViewTopTitle.setText(mTitle);
    }

    /**
     * Every row reports view type 1, the same number SearchResultAppAdapter uses for its header,
     * which also inflates search_result_tab_item into a SearchResultTabViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }
}
