/*
 * Lists HomeItemBean entries as rows with an optional picture, a title, a source and a
 * release-time text. The caller replaces the list with setList or appends with addList, and
 * getListSize reports the current count. Tapping a row opens WebActivity with the entry's title
 * and id, unless ButtonUtil.isFastClick reports the tap as too quick.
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
import com.caldanor.urbancredit_jinzhong.WebActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeItemBean;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.ViewHolder> {
    /**
     * Starts empty rather than null, so addList works before any setList. After setList it is the
     * caller's own list object.
     */
    private List<HomeItemBean> lists=new ArrayList<>();
    private Context context;
    public HomeItemAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<HomeItemBean> lists) {
        this.lists=lists;
        notifyDataSetChanged();
    }
    public void addList(List<HomeItemBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }
    /**
     * Gives the same count as getItemCount, returning 0 if setList was handed null.
     */
    public int getListSize() {
        return null==lists?0:lists.size();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // row left. An entry whose titleImg check yields an empty string shows no picture.
        if ("".equals(StringUtils.checkEmpty(lists.get(position).titleImg))){
            holder.imgViewProduct.setVisibility(View.GONE);
        }else{
            holder.imgViewProduct.setVisibility(View.VISIBLE);
            // Glide shows the default image while loading, cross-fades to the result and crops it
            // to fill the view.
            GlideApp.with(context)
                    .load(lists.get(position).titleImg)
                    .placeholder(R.drawable.ic_default_image)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .centerCrop()
                    .into(holder.imgViewProduct);
        }
        holder.textViewTitle.setText(lists.get(position).title);
        holder.textViewLocation.setText(lists.get(position).source);

        holder.textViewProductPrice.setText(lists.get(position).releaseTimeText);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web screen starts only when ButtonUtil.isFastClick returns false, so a quick
                // repeat tap opens nothing.
                if (!ButtonUtil.isFastClick()){
                    Intent intent=new Intent(context, WebActivity.class);
                    intent.putExtra("title",lists.get(position).title);
                    intent.putExtra("id", lists.get(position).id);
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return null==lists?0:lists.size();
    }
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
