/*
 * Lists cities under section headings: visited-history cities, credit-score cities, then groups by
 * the first letter of pinyin, or of the name when pinyin is empty. Each ordinary row shows its
 * letter heading only when it differs from the row above. The two flagged sections rely on the
 * bean's isFirstItem instead. A tap on a city name reports its position and bean to the click
 * callback.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.ChoiceCityViewHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.CityBean;
import com.caldanor.urbancredit_jinzhong.utils.RecyclerViewItemClick;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<CityBean> allCity = new ArrayList<>();
	private boolean isHaveHistory = false;
	private boolean isHaveCoinCity = false;

	public boolean isHaveCoinCity() {
		return isHaveCoinCity;
	}

	public void setHaveCoinCity(boolean haveCoinCity) {
		isHaveCoinCity = haveCoinCity;
	}

	public void setHaveHistory(boolean haveHistory) {
		isHaveHistory = haveHistory;
	}

	private RecyclerViewItemClick<CityBean> itemClick;


	public void setItemClick(RecyclerViewItemClick itemClick) {
		this.itemClick = itemClick;
	}

	/**
	 * No change is signalled here, so the caller refreshes the view after setting the list.
	 */
	public void setAllCity(List<CityBean> allCity) {
		this.allCity = allCity;
	}

	public CityAdapter() {
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.choice_city_item, parent, false);
		return new ChoiceCityViewHolder(mItem);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ChoiceCityViewHolder mChoiceCityViewHolder = (ChoiceCityViewHolder) holder;


		String pinyin = allCity.get(position).getPinyin();
		String name = allCity.get(position).getName();

		// History is tested before credit-score, so a bean flagged as both appears under history.
		if (allCity.get(position).isHistory) {
			mChoiceCityViewHolder.textViewIndex.setVisibility(allCity.get(position).isFirstItem ? View.VISIBLE : View.GONE);
			mChoiceCityViewHolder.textViewIndex.setText("历史访问城市");
		} else if (allCity.get(position).isCoin) {
			mChoiceCityViewHolder.textViewIndex.setVisibility(allCity.get(position).isFirstItem ? View.VISIBLE : View.GONE);
			mChoiceCityViewHolder.textViewIndex.setText("开通信用分城市");
		} else {
			// Pinyin "beijing" gives "b". With empty pinyin, the name "太原" gives "太".
			String mFirstPinyin = String.valueOf(TextUtils.isEmpty(pinyin) ? name.charAt(0) : pinyin.charAt(0));
			String mPreFirstPinyin;
			// A history or credit-score row above counts as no key, so the first ordinary row
			// always shows its letter.
			if (position > 0 && !allCity.get(position - 1).isHistory && !allCity.get(position - 1).isCoin) {
				CityBean preCityItem = allCity.get(position - 1);
				String prePinyin = preCityItem.getPinyin();
				String preName = preCityItem.getName();
				mPreFirstPinyin = String.valueOf(TextUtils.isEmpty(prePinyin) ? preName.charAt(0) : prePinyin.charAt(0));
			} else {
				mPreFirstPinyin = "";
			}


			if (StringUtils.isEmpty(mPreFirstPinyin)) {
				mChoiceCityViewHolder.textViewIndex.setVisibility(View.VISIBLE);
			} else {
				// The comparison ignores case. After "beijing", the row "Baoding" hides its
				// heading, while "changzhi" shows "C".
				mChoiceCityViewHolder.textViewIndex.setVisibility(mFirstPinyin.compareToIgnoreCase(mPreFirstPinyin) == 0 ? View.GONE : View.VISIBLE);
			}

			mChoiceCityViewHolder.textViewIndex.setText(String.valueOf(mFirstPinyin.toUpperCase()));
		}
		mChoiceCityViewHolder.textViewCityName.setText(name);
		// The position is kept as a view tag so the click handler reads which row was tapped. The
		// listener is attached only if a callback was set before this row was bound.
		mChoiceCityViewHolder.textViewCityName.setTag(position);
		if (itemClick != null) {
			mChoiceCityViewHolder.textViewCityName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int positionTag = (int) v.getTag();
					itemClick.onItemClick(positionTag, allCity.get(positionTag));
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return allCity.size();
	}
}
