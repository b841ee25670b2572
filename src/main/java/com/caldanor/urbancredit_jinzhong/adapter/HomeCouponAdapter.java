/*
 * Supplies one fixed coupon-banner row to a vlayout DelegateAdapter. The row uses a
 * HomeAdBannerViewHolder and is placed by the LayoutHelper passed in at construction. The coupon
 * list given to the constructor is stored but never read, and binding leaves the inflated layout
 * as it is.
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
import com.caldanor.urbancredit_jinzhong.model.bean.BannerDataBean;

import java.util.List;

/**
 * 优惠券信息
 */
public class HomeCouponAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    private List<BannerDataBean> preferential_info;

    public HomeCouponAdapter(Context mContext, LayoutHelper mHelper, List<BannerDataBean> preferential_info) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.preferential_info = preferential_info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the caller's helper, so the host layout decides how this single row sits among
        // the other delegate sections.
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_coupon_banner_item, parent, false);
        return new HomeAdBannerViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The coupon row binds no data; it shows its layout as inflated.
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 5, so onCreateViewHolder needs no branching and always
        // builds the banner holder.
        return 5;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, however many entries preferential_info holds.
        return 1;
    }
}
