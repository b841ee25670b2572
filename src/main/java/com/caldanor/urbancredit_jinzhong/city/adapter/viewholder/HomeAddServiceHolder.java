package com.caldanor.urbancredit_jinzhong.city.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * One value-added service row: a horizontal list of app types and an "all" link.
 */
public class HomeAddServiceHolder extends RecyclerView.ViewHolder {
    public RecyclerView mRecyView;
    public TextView tv_all;

    public HomeAddServiceHolder(View itemView) {
        super(itemView);
        mRecyView = itemView.findViewById(R.id.mRecyView);
        tv_all = itemView.findViewById(R.id.tv_all);
    }
}
