/*
 * Two-column counterpart of HomeCategoryBottomViewHolder. Left and right each keep a title, a
 * price text and an image, looked up once in the constructor and exposed as public fields. A
 * layout missing any of these ids leaves that field null.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

public class HomeCategoryMiddleViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewLeftTitle, textViewRightTitle;
    public TextView textViewPriceLeft, textViewPriceRight;
    public ImageView imgViewLeft, imgViewRight;

    public HomeCategoryMiddleViewHolder(View itemView) {
        super(itemView);
        textViewLeftTitle = itemView.findViewById(R.id.textViewLeftTitle);
        textViewRightTitle = itemView.findViewById(R.id.textViewRightTitle);
        imgViewLeft = itemView.findViewById(R.id.imgViewLeft);
        imgViewRight = itemView.findViewById(R.id.imgViewRight);

        textViewPriceLeft = itemView.findViewById(R.id.textViewPriceLeft);
        textViewPriceRight = itemView.findViewById(R.id.textViewPriceRight);
    }
}
