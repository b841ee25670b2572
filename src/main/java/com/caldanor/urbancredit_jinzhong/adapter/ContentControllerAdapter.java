/*
 * Shows news items as RecyclerView rows built from the homeitem layout, each with an optional
 * title image, a title, a source and a release time, and opens WebActivity when a row is tapped.
 * Callers replace the data with setList or append to it with addList, and both rebind every
 * visible row through notifyDataSetChanged. onBindViewHolder reads the item at the bound position,
 * and the click listener reads it again at tap time using that same captured position.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentControllerAdapter extends RecyclerView.Adapter<ContentControllerAdapter.ViewHolder> {

    /**
     * Starts as an empty ArrayList so addList can append before any setList; setList stores the
     * caller's list reference itself, so later addList calls append to that same list object.
     */
    private List<NewsDataBean.DataBean.ListBean> lists = new ArrayList<>();
    private Context context;

    public ContentControllerAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<NewsDataBean.DataBean.ListBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    /**
     * Gives the same count as getItemCount, with a null list counting as 0 rows.
     */
    public int getListSize() {
        return lists == null ? 0 : lists.size();
    }

    public void addList(List<NewsDataBean.DataBean.ListBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The image view is hidden when StringUtils.checkEmpty returns "" for the title image
        // path. Otherwise visibility is set back to VISIBLE, because a recycled holder may have
        // been hidden for an earlier item, and the path is appended to a fixed base address and
        // loaded with a placeholder, a cross-fade and a center crop.
        if ("".equals(StringUtils.checkEmpty(lists.get(position).getTitleImg()))) {
            holder.imgViewProduct.setVisibility(View.GONE);
        } else {
            holder.imgViewProduct.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load("http://news.city-portal.example/" + lists.get(position).getTitleImg())
                    .placeholder(R.drawable.video_bg1)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(holder.imgViewProduct);
        }

        holder.textViewTitle.setText(lists.get(position).getTitle());

        holder.textViewLocation.setText(lists.get(position).getSource());

        // Only the release time is trimmed; the title and source are shown exactly as they are
        // stored.
        holder.textViewProductPrice.setText(lists.get(position).getReleaseTime().trim());

        //避免快速点击加载多个页面的问题
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 使用Button的工具类
                if (ButtonUtil.isFastClick()) {
                } else {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", lists.get(position).getTitle());
                    intent.putExtra("id", lists.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    /**
     * Looks up the four row views by id once at creation, so binding does not have to search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgViewProduct;
        private TextView textViewTitle;
        private TextView textViewLocation;
        private TextView textViewProductPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewLocation = itemView.findViewById(R.id.textViewLocation);
            textViewProductPrice = itemView.findViewById(R.id.textViewProductPrice);
        }
    }
}
