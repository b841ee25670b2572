package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * A row with three columns, left, middle and right, each with a title, an image and a price view.
 * All are looked up once here, so binding needs no findViewById calls.
 */
public class HomeCategoryBottomViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewLeftTitle, textViewMiddleTitle, textViewRightTitle;
    public TextView textViewPriceLeft, textViewPriceMiddle, textViewPriceRight;
    public ImageView imgViewLeft, imgViewMiddle, imgViewRight;

    public HomeCategoryBottomViewHolder(View itemView) {
        super(itemView);
        textViewLeftTitle = (TextView) itemView.findViewById(R.id.textViewLeftTitle);
        textViewMiddleTitle = (TextView) itemView.findViewById(R.id.textViewMiddleTitle);
        textViewRightTitle = (TextView) itemView.findViewById(R.id.textViewRightTitle);
        imgViewLeft = (ImageView) itemView.findViewById(R.id.imgViewLeft);
        imgViewMiddle = (ImageView) itemView.findViewById(R.id.imgViewMiddle);
        imgViewRight = (ImageView) itemView.findViewById(R.id.imgViewRight);

        textViewPriceLeft = (TextView) itemView.findViewById(R.id.textViewPriceLeft);
        textViewPriceMiddle = (TextView) itemView.findViewById(R.id.textViewPriceMiddle);
        textViewPriceRight = (TextView) itemView.findViewById(R.id.textViewPriceRight);
    }
}
