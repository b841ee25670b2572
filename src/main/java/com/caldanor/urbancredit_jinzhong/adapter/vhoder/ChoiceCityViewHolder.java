/*
 * Looks up the two text views of a city row, the group index and the city name, and exposes them
 * as public fields; the holder binds no data itself.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * A city row with its group index above it.
 */
public class ChoiceCityViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewIndex;
    public TextView textViewCityName;

    public ChoiceCityViewHolder(View itemView) {
        super(itemView);
        textViewIndex = itemView.findViewById(R.id.textViewIndex);
        textViewCityName = itemView.findViewById(R.id.textViewCityName);
    }
}
