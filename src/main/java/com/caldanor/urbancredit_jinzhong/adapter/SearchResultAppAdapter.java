/*
 * Supplies one section of a vlayout DelegateAdapter for search results: a fixed "相关服务" header row
 * followed by one row per matching app. getItemViewType marks position 0 as the header and every
 * later position as an app row, and onBindViewHolder subtracts one from app positions to index the
 * list. The section is laid out by the LayoutHelper passed to the constructor, and the divider
 * under the final row is hidden when fewer than four apps are shown.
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
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.CategoryAppSearchViewHolder;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.SearchResultTabViewHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.NewsItemBean;

import java.util.List;

public class SearchResultAppAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference from the constructor, so the row count and row contents follow later
     * changes to that list once the adapter is redrawn.
     */
    private List<NewsItemBean> list;
    private Context mContext;
    private LayoutHelper mHelper;
    private final int ITEM_TYPE_TAB = 1;
    private final int ITEM_TYPE_APP = 2;

    public SearchResultAppAdapter(List<NewsItemBean> list, Context mContext, LayoutHelper layoutHelper) {
        this.list = list;
        this.mContext = mContext;
        this.mHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_TAB) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_tab_item, parent, false);
            return new SearchResultTabViewHolder(mItem);
        } else {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_app_item, parent, false);
            return new CategoryAppSearchViewHolder(mItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_APP) {
            CategoryAppSearchViewHolder mCategoryAppSearchViewHolder = (CategoryAppSearchViewHolder) holder;
            mCategoryAppSearchViewHolder.setItemData(list.get(position - 1));
            // The bottom line is hidden for a single app, or for the last row when there are fewer
            // than four. With three apps, position 3 hides it while positions 1 and 2 keep it;
            // with five apps every row keeps it.
            if ((list.size() == 1) || (list.size() < 4 && (position == list.size()))) {
                mCategoryAppSearchViewHolder.lineBottom.setVisibility(View.GONE);
            } else {
                mCategoryAppSearchViewHolder.lineBottom.setVisibility(View.VISIBLE);
            }
        } else {
            SearchResultTabViewHolder mSearchResultTabViewHolder = (SearchResultTabViewHolder) holder;
            mSearchResultTabViewHolder.textViewTopTitle.setText("相关服务");
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_TAB;
        } else {
            return ITEM_TYPE_APP;
        }
    }

    @Override
    public int getItemCount() {
        int mCount = 0;
        // An empty list yields no rows at all, header included; three apps give four rows.
        if (list.size() > 0) {
            mCount = list.size() + 1;
        }
        return mCount;
    }
}
