/*
 * Lists feedback entries, each row showing the handling department, a review-state label, the
 * feedback text and its creation time, and opens a detail screen on tap with the whole bean.
 * setList replaces the list and addList appends to it, and both redraw every row. getListSize and
 * getItemCount both count a null list as zero.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CityFeedBackDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.CityFeedBackListBean;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CityFeedBackListAdapter extends RecyclerView.Adapter<CityFeedBackListAdapter.ViewHolder> {
	private List<CityFeedBackListBean.RowsBean> lists = new ArrayList<>();
	private Context context;

	public CityFeedBackListAdapter(Context context) {
		this.context = context;
	}

	public int getListSize() {
		return lists == null ? 0 : lists.size();
	}

	public void setList(List<CityFeedBackListBean.RowsBean> lists) {
		this.lists = lists;
		notifyDataSetChanged();
	}

	public void addList(List<CityFeedBackListBean.RowsBean> lists) {
		this.lists.addAll(lists);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_back, parent, false);
		return new ViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// Empty fields and unknown states are cleared first, so a recycled row keeps no text of an
		// earlier item.
		holder.textViewTitle.setText("");
		holder.time.setText("");
		holder.state.setText("");
		holder.content.setText("");
		if (!StringUtils.isEmpty(lists.get(position).getSubject())) {
			// The subject is shown after a "handling department" label.
			holder.textViewTitle.setText("受理部门：" + lists.get(position).getSubject());
		}
		if (!StringUtils.isEmpty(lists.get(position).getState())) {

			// State codes: "1" is not yet reviewed, "2" is approved and "3" is rejected. Any other
			// value leaves it empty.
			if ("1".equals(lists.get(position).getState())){
				holder.time.setText("未审核");
			}else if ("2".equals(lists.get(position).getState())){
				holder.time.setText("审核通过");
			}else if ("3".equals(lists.get(position).getState())){
				holder.time.setText("审核不通过");
			}
		}
		// The views hold other fields than their ids suggest: time holds the state label, state
		// holds the content and content holds the creation time.
		if (!StringUtils.isEmpty(lists.get(position).getContent())) {
			holder.state.setText(lists.get(position).getContent());
		}
		if (!StringUtils.isEmpty(lists.get(position).getCreateTimeText())) {
			holder.content.setText(lists.get(position).getCreateTimeText());
		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent;
				intent = new Intent(context, CityFeedBackDetailsActivity.class);
				// The bean goes in as an extra whole, which compiles only because RowsBean is
				// Serializable or Parcelable.
				intent.putExtra("content",lists.get(position));
				intent.putExtra("title","意见反馈详情");
				context.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return lists == null ? 0 : lists.size();
	}

	/**
	 * Looks the four text views up once per inflated row, so binding only sets text.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		private TextView time, textViewTitle, state, content;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			time = itemView.findViewById(R.id.time);
			textViewTitle = itemView.findViewById(R.id.textViewTitle);
			state = itemView.findViewById(R.id.state);
			content = itemView.findViewById(R.id.content);
		}
	}
}
