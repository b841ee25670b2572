/*
 * Lists credit-commitment entries, each row showing name, code, organization and a formatted date,
 * and opens a detail screen on tap. The constructor's type decides the identity label: "company"
 * sets the unified social credit code label, and other types take the label from the app's user
 * type. setList replaces the list and addList appends to it, and both redraw every row.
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

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.ChengNuoDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ChengNuoListBean;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ChengNuoAdapter extends RecyclerView.Adapter<ChengNuoAdapter.ViewHolder> {
	private List<ChengNuoListBean.DataBean.ListBean> lists = new ArrayList<>();
	private String type;
	private Context context;

	/**
	 * The type is both the label switch and the "listType" extra sent to the detail screen. The
	 * context is what starts that screen.
	 */
	public ChengNuoAdapter(Context context,String type) {
		this.type = type;
		this.context = context;
	}

	public void setList(List<ChengNuoListBean.DataBean.ListBean> lists) {
		this.lists = lists;
		notifyDataSetChanged();
	}

	/**
	 * Items are appended into whatever list setList last supplied, so that list must accept
	 * additions.
	 */
	public void addList( List<ChengNuoListBean.DataBean.ListBean> lists){
		this.lists.addAll(lists);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chengnuo, parent, false);
		return new ViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		if ("company".equals(type)) {
			holder.userIdType.setText("统一社会信用代码：");
		} else {
			// For user types other than "2" and "3" the label is not set here and keeps whatever
			// text the row showed before.
			String userType = KernelApplication.getUserType();
			if ("2".equals(userType)) {
				//法人,统一社会信用代码：xxxxxxxxx
				holder.userIdType.setText("统一社会信用代码：");
			} else if ("3".equals(userType)) {
				//自然人，身份证：xxxxxxxxxx
				holder.userIdType.setText("身份证：");
			}
		}
		// Empty fields are cleared first, so a recycled row keeps no text of an earlier item.
		holder.textViewTitle.setText("");
		holder.time.setText("");
		holder.state.setText("");
		holder.content.setText("");
		// cnrmc goes to the title, cnrdm to the time view, orgName to the state view and cnzcrq,
		// after date formatting, to the content view.
		if (!StringUtils.isEmpty(lists.get(position).getCnrmc())) {
			holder.textViewTitle.setText(lists.get(position).getCnrmc());
		}
		if (!StringUtils.isEmpty(lists.get(position).getCnrdm())) {
			holder.time.setText(lists.get(position).getCnrdm());
		}
		if (!StringUtils.isEmpty(lists.get(position).getOrgName())) {
			holder.state.setText(lists.get(position).getOrgName());
		}
		if (!StringUtils.isEmpty(lists.get(position).getCnzcrq())) {
			holder.content.setText(TimeUtils.dealDateFormat(lists.get(position).getCnzcrq()));
		}
		// A new listener replaces the old one on each bind. It reads the list at tap time with the
		// position captured when the row was bound.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                Intent intent;
                intent = new Intent(context, ChengNuoDetailsActivity.class);
                intent.putExtra("id",lists.get(position).getId());
                intent.putExtra("listType",type);
                intent.putExtra("title","信用承诺详情");
                context.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return lists.size() >= 0 ? lists.size() : 0;
	}

	/**
	 * Looks the five text views up once per inflated row, so binding only sets text.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		private TextView time, textViewTitle, state, content,userIdType;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			time = itemView.findViewById(R.id.time);
			textViewTitle = itemView.findViewById(R.id.textViewTitle);
			state = itemView.findViewById(R.id.state);
			content = itemView.findViewById(R.id.content);
			userIdType = itemView.findViewById(R.id.userIdType);
		}
	}
}
