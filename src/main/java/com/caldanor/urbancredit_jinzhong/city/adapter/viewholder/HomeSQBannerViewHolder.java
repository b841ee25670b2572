package com.caldanor.urbancredit_jinzhong.city.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * The single banner image of the city business district section.
 */
public class HomeSQBannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView home_image;

    public HomeSQBannerViewHolder(View itemView) {
        super(itemView);
        home_image = itemView.findViewById(R.id.home_Image);
    }
}
