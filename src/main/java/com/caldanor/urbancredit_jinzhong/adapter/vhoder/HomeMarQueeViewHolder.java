/*
 * Looks up the marquee row's views, an icon, a LinearLayout and a SimpleMarqueeView, and exposes
 * them as public fields; this holder binds no data and sets no listeners.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.caldanor.urbancredit_jinzhong.R;

/**
 * The credit-dynamics marquee row: the "more" icon and the flipping titles.
 */
public class HomeMarQueeViewHolder extends RecyclerView.ViewHolder {
    public ImageView XinYongD;
    public LinearLayout rl_ViewCoinInfo;
    /**
     * This field is a SimpleMarqueeView from the marquee library, not a TextView, despite its
     * name.
     */
    public SimpleMarqueeView textViewCoinInfo;

    public HomeMarQueeViewHolder(View itemView) {
        super(itemView);
        XinYongD = itemView.findViewById(R.id.XinYongD);
        rl_ViewCoinInfo = itemView.findViewById(R.id.rl_ViewCoinInfo);
        textViewCoinInfo = itemView.findViewById(R.id.textViewCoinInfo);
    }
}
