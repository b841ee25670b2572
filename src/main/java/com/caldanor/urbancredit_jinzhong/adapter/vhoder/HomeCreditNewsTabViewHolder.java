/*
 * Wraps a row view for the RecyclerView, keeping no child view references and adding no behavior.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeCreditNewsTabViewHolder extends RecyclerView.ViewHolder {
    public HomeCreditNewsTabViewHolder(View itemView) {
        super(itemView);
    }
}
