/*
 * Binds a banner row. initBannerData puts a list of HomeAdItemBean into an UltraViewPager through
 * UltraPagerAdapter, then styles and builds indicator dots centered at the bottom. Unlike
 * HomeAdBannerViewHolder, it builds the dots even for a single item. Looping and auto-scroll every
 * 3500 ms start only when the adapter reports two or more pages.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.tmall.ultraviewpager.UltraViewPager;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.UltraPagerAdapter;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeAdItemBean;

import java.util.List;

public class HomeBannerViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    UltraViewPager ultraViewpager;

    public HomeBannerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ultraViewpager = itemView.findViewById(R.id.ultraViewpager);
    }

    public void initBannerData(List<HomeAdItemBean> banner) {
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        PagerAdapter pagerAdapter = new UltraPagerAdapter(mContext, banner);
        ultraViewpager.setAdapter(pagerAdapter);

//indicator
        ultraViewpager.initIndicator();
        // Leaves a gap of 20 between neighbouring pages.
        ultraViewpager.setHGap(20);

        //设置你想要的样子
        ultraViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#a3a3a3"))
                .setNormalColor(Color.parseColor("#474747"))
                .setMargin(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()))
                .setIndicatorPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics()))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics()));

        //设置indicator显示的位置
        ultraViewpager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);

        //这一步是必须的,这一步完成了indicator的创建
        ultraViewpager.getIndicator().build();

        ultraViewpager.setInfiniteLoop(pagerAdapter.getCount() >= 2);
        // Keeps all pages loaded at once rather than only the neighbours of the current one.
        ultraViewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        if (pagerAdapter.getCount() >= 2) {
            ultraViewpager.setAutoScroll(3500);
        }
    }
}
