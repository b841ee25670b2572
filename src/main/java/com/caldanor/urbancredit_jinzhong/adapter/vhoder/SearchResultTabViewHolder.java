/*
 * Holds the top title TextView of a search-result tab row, found by id once in the constructor so
 * binding code can set its text directly.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

public class SearchResultTabViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewTopTitle;

    public SearchResultTabViewHolder(View itemView) {
        super(itemView);
        textViewTopTitle = itemView.findViewById(R.id.textViewTopTitle);
    }
}
