/*
 * Binds each news bean in the list to one search-result row, with a single layout and a view
 * holder that fills it from the bean. setList swaps the list reference without signalling a
 * change. getList returns that same reference, so edits made through it alter what the adapter
 * reads on the next bind.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.CategoryAppSearchViewHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryAppSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private List<NewsItemBean> list = new ArrayList<>();

	public List<NewsItemBean> getList() {
		return list;
	}

	public void setList(List<NewsItemBean> list) {
		this.list = list;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_app_search_item, parent, false);
		return new CategoryAppSearchViewHolder(mItem);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		CategoryAppSearchViewHolder mCategoryAppSearchViewHolder = (CategoryAppSearchViewHolder) holder;
		// The bean at this position is passed whole, and the holder decides which fields to show.
		mCategoryAppSearchViewHolder.setItemData(list.get(position));
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
