/*
 * Shows a list of category entries in a RecyclerView where an entry with a non-empty name becomes
 * a heading row and any other entry becomes an app row. getItemViewType picks the row kind from
 * the name. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it,
 * stretching headings across the whole staggered grid.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.CategoryAppItemViewHolder;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.CategoryTabViewHolder;
import com.caldanor.urbancredit_jinzhong.city.bean.CategroBean;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final int ITEM_TYPE_TAB = 1;
	private final int ITEM_APP = 2;
	private List<CategroBean.AppsListBeanX> appCategoryDataList = new ArrayList<>();

	/**
	 * Only the reference is swapped and no change is signalled, so the view shows the new list
	 * once it is next told to refresh.
	 */
	public void setAppCategoryDataList(List<CategroBean.AppsListBeanX> appCategoryDataList) {
		this.appCategoryDataList = appCategoryDataList;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == ITEM_TYPE_TAB) {
			View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_tab_item, parent, false);
			return new CategoryTabViewHolder(mItem);
		} else {
			View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_app_item, parent, false);
			return new CategoryAppItemViewHolder(mItem);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == ITEM_TYPE_TAB) {
			CategoryTabViewHolder mCategoryTabViewHolder = (CategoryTabViewHolder) holder;
			StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Full span makes a heading take every column of the staggered grid, so apps below it
			// start on a fresh line. The params are rebuilt on each bind because a recycled holder
			// may have been laid out differently.
			layoutParams.setFullSpan(true);
			mCategoryTabViewHolder.itemView.setLayoutParams(layoutParams);
			// The position is handed to the holder before the title is set.
			mCategoryTabViewHolder.setItemData(position);
			mCategoryTabViewHolder.textViewCategoryTitle.setText(appCategoryDataList.get(position).getName());
		} else {
			CategoryAppItemViewHolder mCategoryAppItemViewHolder = (CategoryAppItemViewHolder) holder;
			mCategoryAppItemViewHolder.setItemData(appCategoryDataList.get(position));
		}
	}

	@Override
	public int getItemViewType(int position) {
		// The row kind comes only from the name. An entry named "Travel" becomes a heading, and
		// one with an empty name becomes an app row.
		if (!StringUtils.isEmpty(appCategoryDataList.get(position).getName())) {
			return ITEM_TYPE_TAB;
		} else {
			return ITEM_APP;
		}
	}

	@Override
	public int getItemCount() {
		return appCategoryDataList.size();
	}
}
