/*
 * Lists news items for the credit dynamics feed, each row with an optional cover image, a title, a
 * source and a release time. Tapping a row opens WebActivity with the item's title and id. setList
 * replaces the backing list, addList appends to it, and both refresh every row. getListSize and
 * getItemCount both count a null list as zero.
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

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用动态
 */

public class CreditDynamicAdapter extends RecyclerView.Adapter<CreditDynamicAdapter.ViewHolder> {
    /**
     * Initialised empty so addList works before setList. After setList it holds the caller's list,
     * which may be null.
     */
    private List<NewsDataBean.DataBean.ListBean> lists = new ArrayList<>();
    private Context context;

    public CreditDynamicAdapter(Context context) {
            this.context = context;
    }

    public void setList(List<NewsDataBean.DataBean.ListBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void addList(List<NewsDataBean.DataBean.ListBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    public int getListSize() {
        // Uses the same null-tolerant count as getItemCount.
        return  lists == null ? 0 : lists.size();
    }

    @Override
    public CreditDynamicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CreditDynamicAdapter.ViewHolder holder, final int position) {
        // Hides the cover view when StringUtils.checkEmpty yields an empty string for the title
        // image path. Otherwise the view is made visible again, which matters because a reused
        // holder may have hidden it.
        if ("".equals(StringUtils.checkEmpty(lists.get(position).getTitleImg()))){
            holder.imgViewProduct.setVisibility(View.GONE);
        }else {
            holder.imgViewProduct.setVisibility(View.VISIBLE);
            // The stored image path is appended to a fixed base address. A placeholder shows while
            // loading, and the image is center-cropped and cross-faded in.
            GlideApp.with(context)
                    .load("http://credit.example/" + lists.get(position).getTitleImg())
                    .placeholder(R.drawable.video_bg1)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .centerCrop()
                    .into(holder.imgViewProduct);
        }
        holder.textViewTitle.setText(lists.get(position).getTitle());
        holder.textViewLocation.setText(lists.get(position).getSource());
        // The release time is shown in textViewProductPrice.
        holder.textViewProductPrice.setText(lists.get(position).getReleaseTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps, as judged by ButtonUtil.isFastClick, start nothing.
                if(!ButtonUtil.isFastClick()) {//重复点击
                    Intent intent = new Intent(context, WebActivity.class);
                    // The title and id are read from the list at click time, using the position
                    // captured when the row was bound.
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
     * Holds the four views of the homeitem layout, found once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewTitle, textViewLocation, textViewProductPrice;
        private ImageView imgViewProduct;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewLocation = itemView.findViewById(R.id.textViewLocation);
            textViewProductPrice = itemView.findViewById(R.id.textViewProductPrice);
        }
    }
}
