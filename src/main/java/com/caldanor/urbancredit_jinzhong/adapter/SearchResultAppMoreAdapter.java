/*
 * Supplies a single "more" row to a vlayout DelegateAdapter for search results, laid out by the
 * LayoutHelper given at construction. Tapping the row opens CategoryAppSearchActivity and passes
 * it the keyword stored by the constructor under the extra key "keyWord".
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
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.SearchResultMoreViewHolder;
import com.caldanor.urbancredit_jinzhong.ui.activity.CategoryAppSearchActivity;

public class SearchResultAppMoreAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private String mKeyWord;

    public SearchResultAppMoreAdapter(Context mContext, LayoutHelper mHelper, String keyWord) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.mKeyWord = keyWord;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_more, parent, false);
        return new SearchResultMoreViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchResultMoreViewHolder mSearchResultMoreViewHolder = (SearchResultMoreViewHolder) holder;
        // The listener is set again on each bind, and it starts the activity from the tapped
        // view's context rather than the stored one.
        mSearchResultMoreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putExtra("keyWord", mKeyWord);
                mIntent.setClass(v.getContext(), CategoryAppSearchActivity.class);
                v.getContext().startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the keyword, so this section appears even when no keyword was
        // given.
        return 1;
    }
}
