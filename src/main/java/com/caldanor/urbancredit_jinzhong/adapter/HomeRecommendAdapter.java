/*
 * Shows the recommended-product section of a vlayout page followed by a loading footer. customInfo
 * holds the products, and getItemCount adds one footer row whenever that list is non-empty.
 * getItemViewType gives the last position the footer type. Product rows bind through
 * HomeRecommendViewHolder.setItemData, and only the first one shows the section header. The footer
 * shows the state last set by setLoadingState, and tapping any product opens WebActivity with no
 * extras.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebActivity;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.FootViewHolder;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeRecommendViewHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UserHomeInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品信息：
 */
public class HomeRecommendAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final int ITEM_TYPE_PRODUCT = 7;
    private final int ITEM_TYPE_FOOT = 71;

    /**
     * Footer state, starting as loading. It is passed unchanged to FootViewHolder at bind time.
     */
    private int loadingState = FootViewHolder.LOADING;

    private LayoutHelper mHelper;
    private Context mContext;
    public List<HomeDataBean> customInfo = new ArrayList<>();

    private UserHomeInfoBean userHomeInfoBean;

    public HomeRecommendAdapter(Context mContext, LayoutHelper mHelper) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        userHomeInfoBean = KernelApplication.getmUserInfo();
    }

    /**
     * Returns the live list, so anything a caller adds shows up on the next refresh.
     */
    public List<HomeDataBean> getCustomInfo() {
        return customInfo;
    }

    /**
     * Refreshes only the last row, which is the footer whenever the count is above 0. With an
     * empty list there is no footer, so nothing is notified.
     */
    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount()-1);
        }
    }

    public void setCustomInfo(List<HomeDataBean> customInfo) {
        // Replaces the list reference only; getItemCount and binding read the new list on their
        // next call.
        this.customInfo = customInfo;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_PRODUCT) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recommend_product, parent, false);
            return new HomeRecommendViewHolder(mItem);
        }
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_view, parent, false);
        return new FootViewHolder(mItem);
    }

    //热门推荐产品信息
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == ITEM_TYPE_PRODUCT) {
            HomeRecommendViewHolder homeRecommendViewHolder = (HomeRecommendViewHolder) holder;

            // Only position 0 shows the section header. The explicit GONE hides it again when a
            // recycled holder moves to a later position.
            homeRecommendViewHolder.relTab.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            //设置数据
            homeRecommendViewHolder.setItemData(customInfo.get(position));

            //开启点击事件
            homeRecommendViewHolder.itemView.setTag(position);
            // The listener uses neither the tag nor the item, so every product opens the same
            // WebActivity with no extras.
            homeRecommendViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(mContext, WebActivity.class);
                    mContext.startActivity(mIntent);
                }
            });
        } else {
            // Any type other than the product type is the footer.
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.setLoadingState(loadingState);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 products, the count is 4: positions 0 to 2 are products and 3 is the footer. With
        // an empty list the count is 0, so no position reaches the final fallback.
        if (customInfo.size() > 0) {
            if (position == getItemCount() - 1) {
                return ITEM_TYPE_FOOT;
            } else {
                return ITEM_TYPE_PRODUCT;
            }
        }
        return ITEM_TYPE_PRODUCT;
    }

    @Override
    public int getItemCount() {
        int mCount = 0;
        if (customInfo.size() > 0) {
            // One extra row for the footer, added only when there is at least one product.
            mCount = mCount + customInfo.size() + 1;
        }
        return mCount;
    }

}
