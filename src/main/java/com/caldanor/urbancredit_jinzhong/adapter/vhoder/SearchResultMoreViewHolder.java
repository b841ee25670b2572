/*
 * Wraps a row view and holds no child view references, adding nothing to the base
 * RecyclerView.ViewHolder.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SearchResultMoreViewHolder extends RecyclerView.ViewHolder {
    public SearchResultMoreViewHolder(View itemView) {
        super(itemView);
    }
}
