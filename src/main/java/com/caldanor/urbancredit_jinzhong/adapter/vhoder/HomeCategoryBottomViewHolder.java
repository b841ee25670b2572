/*
 * Holds the views of a three-column row. For each of left, middle and right it keeps a title, a
 * price text and an image. The fields are public and found once in the constructor, so code that
 * binds this holder sets them directly without repeated findViewById calls.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

public class HomeCategoryBottomViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewLeftTitle, textViewMiddleTitle, textViewRightTitle;
    public TextView textViewPriceLeft, textViewPriceMiddle, textViewPriceRight;
    public ImageView imgViewLeft, imgViewMiddle, imgViewRight;

    public HomeCategoryBottomViewHolder(View itemView) {
        super(itemView);
        textViewLeftTitle = itemView.findViewById(R.id.textViewLeftTitle);
        textViewMiddleTitle = itemView.findViewById(R.id.textViewMiddleTitle);
        textViewRightTitle = itemView.findViewById(R.id.textViewRightTitle);
        imgViewLeft = itemView.findViewById(R.id.imgViewLeft);
        imgViewMiddle = itemView.findViewById(R.id.imgViewMiddle);
        imgViewRight = itemView.findViewById(R.id.imgViewRight);

        textViewPriceLeft = itemView.findViewById(R.id.textViewPriceLeft);
        textViewPriceMiddle = itemView.findViewById(R.id.textViewPriceMiddle);
        textViewPriceRight = itemView.findViewById(R.id.textViewPriceRight);
    }
}
