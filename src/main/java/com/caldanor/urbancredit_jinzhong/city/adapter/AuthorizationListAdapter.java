/*
 * Shows authorization records in a RecyclerView, each row with a name, a circular icon and a
 * formatted creation time, and opens UnAuthorizationActivity with that record's details when
 * tapped. Callers fill it with setListData, which replaces the backing list, or with addListData,
 * which appends to whichever list is current. Both refresh every row. onBindViewHolder reads the
 * record at the bound position and also decides which bottom divider the row shows.
 */
package com.caldanor.urbancredit_jinzhong.city.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.city.activity.UnAuthorizationActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.AuthorizationListBean;
import com.caldanor.urbancredit_jinzhong.imageloader.transformation.CircleTransformation;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

//授权列表
public class AuthorizationListAdapter extends RecyclerView.Adapter<AuthorizationListAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount is 0 and addListData can append before any
     * setListData call.
     */
    private List<AuthorizationListBean.DataBean> list = new ArrayList<>();

    private Context mContext;

    public AuthorizationListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListData(List<AuthorizationListBean.DataBean> list) {
        // Keeps the caller's list object itself, so later addListData calls append into that same
        // object.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addListData(List<AuthorizationListBean.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public AuthorizationListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.authorization_item, parent,false);
        return new ViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorizationListAdapter.ViewHolder holder, final int position) {
        holder.title.setText(list.get(position).getName());
        // Loads the record's picture cropped to a circle, and shows the default app icon if
        // loading fails.
        GlideApp.with(mContext)
                .load(list.get(position).getPicUrl())
                .transform(new CircleTransformation())
                .error(R.drawable.app_icon_def)
                .into(holder.image_icon);
        // Formatted once here and captured by the click handler, so the detail screen receives the
        // same text the row displays.
        final String authTime = TimeUtils.millis2String(list.get(position).getCreateTime());
        holder.time.setText("授权时间："+authTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when ButtonUtil.isFastClick reports a rapid repeat.
                if(!ButtonUtil.isFastClick()){//重复点击
                    Intent intent=new Intent(mContext, UnAuthorizationActivity.class);
                    intent.putExtra("time",authTime);
                    intent.putExtra("title", "授权详情");
                    // These reads use the position captured at bind time and look it up in the
                    // list as it stands at click time.
                    intent.putExtra("name", list.get(position).getName());
                    intent.putExtra("PicUrl", list.get(position).getPicUrl());
                    // Concatenating with an empty string turns the auth id into a String extra.
                    intent.putExtra("id",list.get(position).getAuthId()+"");
                    mContext.startActivity(intent);
                }
            }
        });

        // Only the last row swaps the thin divider for viewlinemax. For example, with 3 records
        // position 2 gets viewlinemax and positions 0 and 1 get viewline. Both branches set both
        // views because holders are reused between rows.
        if(list.size()-1==position){
            holder.viewline.setVisibility(View.GONE);
            holder.viewlinemax.setVisibility(View.VISIBLE);
        }else{
            holder.viewline.setVisibility(View.VISIBLE);
            holder.viewlinemax.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the row's views once when the row is inflated, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_icon;
        private TextView title;
        private TextView time;
        private View viewline,viewlinemax;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_icon=itemView.findViewById(R.id.image_icon);
            title=itemView.findViewById(R.id.name);
            time=itemView.findViewById(R.id.time);
            viewline=itemView.findViewById(R.id.viewline);
            viewlinemax=itemView.findViewById(R.id.viewlinemax);
        }
    }
}
