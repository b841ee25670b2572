/*
 * Builds a list whose first row is a banner of hot items when CreditNewsDataBean.hot_list is
 * non-empty, followed by one row for each entry in new_list. getItemCount, getItemViewType and
 * onBindViewHolder each check hot_list again, so the banner offset stays consistent across them.
 * For example, with 3 hot items and 5 news items the count is 6, position 0 is the banner, and
 * position 4 binds new_list index 3. setmCreditNewsDataBean only stores the bean and does not
 * notify the view itself.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.CreditNewsItemViewHolder;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeBannerViewHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.CreditNewsDataBean;

public class CreditNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view-type values; onCreateViewHolder inflates any type other than
     * ITEM_TYPE_BANNER as a news row.
     */
    private final int ITEM_TYPE_BANNER = 1;
    private final int ITEM_NEWS = 3;
    private CreditNewsDataBean mCreditNewsDataBean;

    public void setmCreditNewsDataBean(CreditNewsDataBean mCreditNewsDataBean) {
        this.mCreditNewsDataBean = mCreditNewsDataBean;
    }

    public CreditNewsDataBean getmCreditNewsDataBean() {
        return mCreditNewsDataBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem;

        if (viewType == ITEM_TYPE_BANNER) {
            mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_item, parent, false);
            return new HomeBannerViewHolder(mItem);
        } else {
            mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_news_item, parent, false);
            return new CreditNewsItemViewHolder(mItem);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int mViewType = getItemViewType(position);
        if (mViewType == ITEM_TYPE_BANNER) {
            HomeBannerViewHolder homeBannerViewHolder = (HomeBannerViewHolder) holder;
            // The banner holder receives the whole hot_list in a single bind, not one item per
            // row.
            homeBannerViewHolder.initBannerData(mCreditNewsDataBean.hot_list);
        } else if (mViewType == ITEM_NEWS) {
            CreditNewsItemViewHolder mCreditNewsItemViewHolder = (CreditNewsItemViewHolder) holder;
            int mRealPos = position;
            // the banner takes position 0 only when there are hot items
            if (mCreditNewsDataBean.hot_list != null && mCreditNewsDataBean.hot_list.size() > 0)
                mRealPos -= 1;
            mCreditNewsItemViewHolder.setItemData(mCreditNewsDataBean.new_list.get(mRealPos));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mCreditNewsDataBean.hot_list != null && mCreditNewsDataBean.hot_list.size() > 0) {
            return ITEM_TYPE_BANNER;
        } else {
            return ITEM_NEWS;
        }
    }

    /**
     * A null bean, or a bean with both lists empty, gives 0 rows. An empty new_list with hot items
     * present gives only the banner row.
     */
    @Override
    public int getItemCount() {
        int mCount = 0;
        if (mCreditNewsDataBean != null) {
            if (mCreditNewsDataBean.hot_list != null && mCreditNewsDataBean.hot_list.size() > 0) {
                mCount += 1;
            }
            if (mCreditNewsDataBean.new_list != null && mCreditNewsDataBean.new_list.size() > 0) {
                mCount += mCreditNewsDataBean.new_list.size();
            }
        }
        return mCount;
    }

}
