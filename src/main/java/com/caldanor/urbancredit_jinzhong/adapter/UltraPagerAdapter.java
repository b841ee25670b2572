/*
 * Supplies the banner's pages, one for each entry in the list given to the constructor. Each page
 * is a center-cropped ImageView showing the default image. The list is held by reference, so a
 * caller that changes it needs to call notifyDataSetChanged on this adapter.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeAdItemBean;

import java.util.List;

/**
 * Pager of the news banner: one picture page per hot item.
 */
public class UltraPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<HomeAdItemBean> list;

    public UltraPagerAdapter(Context context, List<HomeAdItemBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty banner instead of an error.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.ic_default_image);
        // The view goes into the container before it is returned as its own key, as
        // isViewFromObject and destroyItem expect.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
