/*
 * Looks up the title text view of a section row and exposes it as a public field; the holder sets
 * no text itself.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * A section title row.
 */
public class HomeTitlelViewHolder extends RecyclerView.ViewHolder {
    public TextView textTitleName;

    public HomeTitlelViewHolder(View itemView) {
        super(itemView);
        textTitleName = itemView.findViewById(R.id.textTitleName);
    }
}
