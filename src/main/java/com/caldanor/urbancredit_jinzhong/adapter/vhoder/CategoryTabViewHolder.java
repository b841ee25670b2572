package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * A category title row. Every title but the first has a gap above it.
 */
public class CategoryTabViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewCategoryTitle;
    private View lineTop;

    public CategoryTabViewHolder(View itemView) {
        super(itemView);
        textViewCategoryTitle = itemView.findViewById(R.id.textViewCategoryTitle);
        lineTop = itemView.findViewById(R.id.lineTop);
    }

    public void setItemData(int position) {
        lineTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
}
