/*
 * Supplies a single heading row to a vlayout DelegateAdapter. It returns the LayoutHelper given at
 * construction, inflates home_title_item into a HomeTitlelViewHolder, and writes the constructor's
 * title as the row text. The title is fixed once built, since no setter exists.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.urbancredit_jinzhong.R;

/**
 * 栏目
 */
public class TitleChannelAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    /**
     * Replaced by the constructor argument, so the empty default is only seen before construction
     * finishes.
     */
    private String title="";


    public TitleChannelAdapter(LayoutHelper helper, String title) {
        this.mHelper = helper;
        this.title = title;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_title_item, parent, false);
        return new HomeTitlelViewHolder(mItem);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 1, and the item count is one, so the adapter always
        // shows exactly one heading row.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeTitlelViewHolder titleViewHolder = (HomeTitlelViewHolder) holder;
        titleViewHolder.textTitleName.setText(title);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

}
