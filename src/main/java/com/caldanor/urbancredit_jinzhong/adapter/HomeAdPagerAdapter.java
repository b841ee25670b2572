/*
 * Builds the ViewPager pages for home banners. Each page inflates home_layout_child, shows the
 * banner name and its rounded picture, and on tap opens WebUrlActivity with the banner url when
 * that url contains "http". instantiateItem adds each page to the container and destroyItem
 * removes it. The page view itself serves as the key object, which isViewFromObject relies on.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebUrlActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.HomeBannerBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UserHomeInfoBean;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.List;

public class HomeAdPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<HomeBannerBean.BannerListBean> banner;
    private UserHomeInfoBean userHomeInfoBean;

    public HomeAdPagerAdapter(Context context, List<HomeBannerBean.BannerListBean> banner_list){
        this.mContext = context;
        this.banner = banner_list;
        userHomeInfoBean = KernelApplication.getmUserInfo();
    }

    @Override
    public int getCount() {
        return banner.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity comparison is enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final LinearLayout view = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.home_layout_child, null);
        ImageView imageViewBanner = view.findViewById(R.id.imageViewBanner);
        TextView textViewTitle = view.findViewById(R.id.textViewTitle);
        textViewTitle.setText(banner.get(position).getName());
        RequestOptions requestOptions;
        RoundedCorners roundedCorners = new RoundedCorners(12);
        // RoundedCorners(12) rounds the corners with a 12-pixel radius. override(300, 300) loads
        // the picture at 300 by 300 pixels instead of the view's size.
        requestOptions = RequestOptions.bitmapTransform(roundedCorners).override(300 , 300);
        String picUrl =  banner.get(position).getPicUrl();
        // If loading fails, img_load_error is shown in place of the picture.
        GlideApp.with(mContext).load(picUrl)
                .skipMemoryCache(false)
                .apply(requestOptions)
                .error(R.drawable.img_load_error)
                .into(imageViewBanner);
        // The page must be in the container before it is returned, because ViewPager displays what
        // instantiateItem adds.
        container.addView(view);

        imageViewBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // indexOf finds "http" anywhere in the url, so both "https" addresses and urls
                // containing "http" later on pass. An empty url opens nothing.
                if (!StringUtils.isEmpty( banner.get(position).getUrl()) && banner.get(position).getUrl().indexOf("http") != -1){
                    Intent mIntent = new Intent();
                    mIntent.putExtra("url",banner.get(position).getUrl());
                    mIntent.setClass(mContext, WebUrlActivity.class);
                    mContext.startActivity(mIntent);
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the LinearLayout it inflated.
        LinearLayout view = (LinearLayout) object;
        container.removeView(view);
    }
}
