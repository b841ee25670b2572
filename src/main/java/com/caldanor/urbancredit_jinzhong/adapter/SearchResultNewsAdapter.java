/*
 * Supplies the news part of a vlayout DelegateAdapter for search results: one credit_news_item row
 * per news entry, then a single footer row that shows the loading state. Together, getItemCount
 * and getItemViewType put the footer at the last position whenever there is at least one entry,
 * and show nothing when there are none. setList appends a page and redraws everything, while
 * setLoadingState redraws only the footer.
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
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.CreditNewsItemViewHolder;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.FootViewHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.NewsItemBean;

import java.util.List;

public class SearchResultNewsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor; setList appends into this same object, so the
     * caller's list grows too.
     */
    private List<NewsItemBean> list;
    private Context mContext;
    private LayoutHelper mHelper;
    private final int ITEM_TYPE_NEW =100;
    private final int ITEM_TYPE_FOOT =101;
    /**
     * Starts as FootViewHolder.LOADING and is applied to the footer on every bind, so the state
     * survives the footer being recycled.
     */
    private int loadingState = FootViewHolder.LOADING;

    public SearchResultNewsAdapter(List<NewsItemBean> list, Context mContext, LayoutHelper layoutHelper) {
        this.list = list;
        this.mContext = mContext;
        this.mHelper = layoutHelper;
    }

    public  List<NewsItemBean> getList() {
        return list;
    }
    public void setList(List<NewsItemBean> pagerBanner) {
        this.list.addAll(pagerBanner);
        notifyDataSetChanged();
    }

    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        // 刷新最后一项（底部加载状态）; with no news there is no footer to refresh.
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {

            // With three entries the count is 4: positions 0 to 2 are news and position 3 is the
            // footer.
            if (list.size() > 0 && position == getItemCount() - 1) {
                return ITEM_TYPE_FOOT;
            } else {
                return ITEM_TYPE_NEW;
            }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NEW) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_news_item, parent, false);
            return new CreditNewsItemViewHolder(mItem);
        } else  {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_view, parent, false);
            return new FootViewHolder(mItem);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // News rows index the list directly because they come before the footer, so no offset is
        // needed.
        if (getItemViewType(position) ==ITEM_TYPE_NEW) {
            CreditNewsItemViewHolder creditNewsItemViewHolder = (CreditNewsItemViewHolder) holder;
            creditNewsItemViewHolder.setItemData(list.get(position));
        } else {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.setLoadingState(loadingState);
        }

    }

    @Override
    public int getItemCount() {

        int mCount = 0;
        // The extra one is the footer; an empty list gives 0 rather than a lone footer.
        if (list.size() > 0) {
            mCount=mCount+list.size()+1;
        }
        return mCount;
    }
}
