/*
 * Holds the name text and icon image of one app-type cell, found once per inflated view so binding
 * only has to set their contents.
 */
package com.caldanor.urbancredit_jinzhong.city.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * One app type in the value-added service row: icon and name.
 */
public class HomeAddServiceListViewHolder extends RecyclerView.ViewHolder {
    public TextView ItemTitle;
    public ImageView ItemImage;

    public HomeAddServiceListViewHolder(View itemView) {
        super(itemView);
        // If the layout lacks either id, findViewById returns null and that field stays null.
        ItemTitle = itemView.findViewById(R.id.ItemTitle);
        ItemImage = itemView.findViewById(R.id.ItemImage);
    }
}
