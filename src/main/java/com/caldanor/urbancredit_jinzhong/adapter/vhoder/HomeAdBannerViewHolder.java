/*
 * Binds a banner row. It finds an image and an UltraViewPager in the row, and initBannerData fills
 * the pager with HomeAdPagerAdapter pages built from the given banner list. Indicator dots are
 * styled and built only when the list has more than one entry, and looping and auto-scroll start
 * only when the adapter reports two or more pages.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.HomeAdPagerAdapter;
import com.caldanor.urbancredit_jinzhong.city.bean.HomeBannerBean;

import java.util.List;

public class HomeAdBannerViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    public UltraViewPager ultraViewpager;
    public ImageView imageViewAuth;
    public LinearLayout rl_ViewCoinInfo;
    public SimpleMarqueeView textViewCoinInfo;
    public ImageView XinYongD;
    public ImageView home_image;
    public HomeAdBannerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        home_image = itemView.findViewById(R.id.home_Image);
        ultraViewpager = itemView.findViewById(R.id.ultraViewpager);
    }

    public void initBannerData(List<HomeBannerBean.BannerListBean> banner) {
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        PagerAdapter pagerAdapter = new HomeAdPagerAdapter(mContext, banner);
        ultraViewpager.setAdapter(pagerAdapter);

//indicator
        ultraViewpager.initIndicator();
        // No gap between pages, so neighbouring banners sit edge to edge.
        ultraViewpager.setHGap(0);

        //设置你想要的样子
        if(banner.size()>1){
        // Sizes are given in dp and converted to whole pixels for this display. At a density of
        // 2.0 the 12 dp margins become 24 px, the 5 dp padding becomes 10 px and the 3 dp radius
        // becomes 6 px, placing the dots 12 dp in from the right and bottom edges.
        ultraViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#FFFFFF"))
                .setNormalColor(Color.parseColor("#fcc7ad"))
                .setMargin(0,0,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,12,mContext.getResources().getDisplayMetrics()),(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,12,mContext.getResources().getDisplayMetrics()))
                .setIndicatorPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5,mContext.getResources().getDisplayMetrics()))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,3,mContext.getResources().getDisplayMetrics()));

        //设置indicator显示的位置
        ultraViewpager.getIndicator().setGravity(Gravity.BOTTOM|Gravity.RIGHT);

        //这一步是必须的,这一步完成了indicator的创建
        ultraViewpager.getIndicator().build();
        }
        // With a single page, looping and auto-scroll stay off. With two or more pages, the pager
        // wraps from the last page back to the first.
        ultraViewpager.setInfiniteLoop(pagerAdapter.getCount()>=2);
        // Keeps every page loaded at once, so held pages grow with the banner count.
        ultraViewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        if (pagerAdapter.getCount() >=2){
            // Advances to the next page every 3500 ms.
            ultraViewpager.setAutoScroll(3500);
        }
    }
}
