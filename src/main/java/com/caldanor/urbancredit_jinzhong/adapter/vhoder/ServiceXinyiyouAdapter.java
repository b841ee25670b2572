/*
 * Lists travel-service rows and chooses which bean fields to show by the title string given at
 * construction. For the scenic-area title and the star-hotel title, each row gets an optional
 * picture, a name and a description line. A tap opens DravelDetailsActivity with the row's bean
 * and the matching title. setList replaces the backing list and addList appends to it; both rebind
 * every row through notifyDataSetChanged.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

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
import com.caldanor.urbancredit_jinzhong.model.bean.XinyiyouBean;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.DravelDetailsActivity;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceXinyiyouAdapter extends RecyclerView.Adapter<ServiceXinyiyouAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount and addList work before any setList call.
     */
    private List<XinyiyouBean.RowsBean> lists = new ArrayList<>();
    /**
     * Compared against fixed strings in onBindViewHolder to pick which fields of RowsBean fill the
     * row.
     */
    private String title;
    private Context context;

    public ServiceXinyiyouAdapter(String title, Context context) {
        this.title = title;
        this.context = context;
    }

    //设置页面UI部分类
    public class ViewHolder extends RecyclerView.ViewHolder {
        //图片
        private ImageView imgViewProduct;
        //标题
        private TextView textViewTitle;
        private TextView textViewProductPrice;
        private TextView textViewLocation;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewLocation = itemView.findViewById(R.id.textViewLocation);
            textViewProductPrice = itemView.findViewById(R.id.textViewProductPrice);
        }
    }

    /**
     * Stores the caller's list itself, not a copy, so later addList calls append into that same
     * list object.
     */
    public void setList(List<XinyiyouBean.RowsBean> list) {
        this.lists = list;
        notifyDataSetChanged();
    }

    /**
     * Requires lists to be non-null. Appended rows appear after the existing ones, since the whole
     * list is rebound.
     */
    public void addList(List<XinyiyouBean.RowsBean> list) {
        this.lists.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.homeitem, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 将数据和控件绑定
        if ("A级旅游景区".equals(title)) {
            // When StringUtils.checkEmpty gives an empty string for the small image url, the
            // picture is hidden. Otherwise it is made visible again, which a recycled holder that
            // was hidden before needs.
            if ("".equals(StringUtils.checkEmpty(lists.get(position).smallimageurl))) {
                holder.imgViewProduct.setVisibility(View.GONE);
            } else {
                holder.imgViewProduct.setVisibility(View.VISIBLE);
                // Shows ic_default_image while loading, then cross-fades into the image, which is
                // center-cropped to fill the view.
                GlideApp.with(context)
                        .load(lists.get(position).smallimageurl)
                        .placeholder(R.drawable.ic_default_image)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .centerCrop()
                        .into(holder.imgViewProduct);
            }
            // Scenic rows take their name from jqmc; hotel rows below use fdmc instead, and both
            // use jdjs for the second line.
            holder.textViewTitle.setText(lists.get(position).jqmc);
            holder.textViewLocation.setText(lists.get(position).jdjs);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DravelDetailsActivity.class);
                    // The whole bean goes into the Intent as an extra, so RowsBean must be
                    // Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("RowsBean", lists.get(position));
                    intent.putExtra("title", "A级旅游景区");
                    context.startActivity(intent);
                }
            });
        }else if("旅行社".equals(title)){

        } else if ("星级酒店".equals(title)) {
            if ("".equals(StringUtils.checkEmpty(lists.get(position).smallimageurl))) {
                holder.imgViewProduct.setVisibility(View.GONE);
            } else {
                holder.imgViewProduct.setVisibility(View.VISIBLE);
                GlideApp.with(context)
                        .load(lists.get(position).smallimageurl)
                        .placeholder(R.drawable.ic_default_image)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .centerCrop()
                        .into(holder.imgViewProduct);
            }
            // Same layout as the scenic branch, but the name comes from fdmc.
            holder.textViewTitle.setText(lists.get(position).fdmc);
            holder.textViewLocation.setText(lists.get(position).jdjs);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DravelDetailsActivity.class);
                    intent.putExtra("RowsBean", lists.get(position));
                    intent.putExtra("title", "星级酒店");
                    context.startActivity(intent);
                }
            });
        }

    }



    @Override
    public int getItemCount() {
        // Returns 0 when setList was given null, so the RecyclerView shows no rows.
        return lists == null ? 0 : lists.size();

    }

}
