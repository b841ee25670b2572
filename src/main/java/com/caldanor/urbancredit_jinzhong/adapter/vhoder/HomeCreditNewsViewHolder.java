/*
 * Holds a text row with three TextViews: an info line, a tag title and a time. They are looked up
 * once in the constructor and exposed as public fields for whatever code binds the row.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

public class HomeCreditNewsViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewInfo,textViewTagTitle,textViewTime;
    public HomeCreditNewsViewHolder(View itemView) {
        super(itemView);
        textViewInfo = itemView.findViewById(R.id.textViewInfo);
        textViewTagTitle = itemView.findViewById(R.id.textViewTagTitle);
        textViewTime = itemView.findViewById(R.id.textViewTime);
    }
}
