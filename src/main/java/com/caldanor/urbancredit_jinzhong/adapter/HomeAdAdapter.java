/*
 * A single-cell section for a vlayout DelegateAdapter that holds the home ad banner. The cell
 * exists once setAdData supplies a non-null list, and the LayoutHelper given to the constructor
 * places it. Each bind hands the whole banner list to HomeAdBannerViewHolder.initBannerData.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeAdBannerViewHolder;
import com.caldanor.urbancredit_jinzhong.city.bean.HomeBannerBean;

import java.util.List;

public class HomeAdAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private List<HomeBannerBean.BannerListBean> bannerList;




    public HomeAdAdapter(Context context, LayoutHelper layoutHelper) {
        mContext = context;
        mHelper = layoutHelper;

    }

    /**
     * Stores the caller's list and redraws. Passing null removes the cell again.
     */
    public void setAdData(List<HomeBannerBean.BannerListBean> banner_list){
        this.bannerList = banner_list;
        notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the constructor's helper, so the host decides where and how this section is laid
        // out.
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_ad_banner_item, parent, false);
        return new HomeAdBannerViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //首页广告
        HomeAdBannerViewHolder homeBannerViewHolder = (HomeAdBannerViewHolder) holder;
        // The cast holds because onCreateViewHolder only creates HomeAdBannerViewHolder.
        homeBannerViewHolder.initBannerData(bannerList);
    }

    @Override
    public int getItemCount() {
        // Exactly one cell whenever a list is set, even an empty one, and none for null.
        return bannerList == null ? 0 : 1;
    }

}
