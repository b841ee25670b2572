package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.AdvertSwitcher;

/**
 * The home notice row: a switcher that flips through its notices.
 */
public class HomeTopMsgViewHolder extends RecyclerView.ViewHolder {
    public AdvertSwitcher advertSwitcher;

    public HomeTopMsgViewHolder(View itemView) {
        super(itemView);
        advertSwitcher = itemView.findViewById(R.id.advertSwitcher);
    }
}
