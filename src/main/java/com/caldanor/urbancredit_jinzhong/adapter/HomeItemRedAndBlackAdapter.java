/*
 * Lists red-and-black list entries in the shared homeitem layout, showing each entry's object name
 * and its unified social credit code. The list starts empty; setList replaces it and addList
 * appends to it, each followed by a full refresh. A tap starts HomeItemDetailsActivity with the
 * constructor's type string and the entry's id. The details screen therefore gets an identifier,
 * not the bean itself.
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

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.HomeItemDetailsActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeItemRedAndBlackAdapter extends RecyclerView.Adapter<HomeItemRedAndBlackAdapter.ViewHolder> {


    private String type;
    /**
     * Starts as an empty list, so getItemCount and addList work before the first setList.
     */
    private List<RedAndBlackListBean.DataBean.ListBean> lists = new ArrayList<>();
    private Context context;

    public HomeItemRedAndBlackAdapter(Context context, String type) {
        this.type = type;
        this.context = context;
    }

    public void setList(List<RedAndBlackListBean.DataBean.ListBean> lists) {
        // Keeps the caller's list object, and later addList calls append into that same object.
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void addList(List<RedAndBlackListBean.DataBean.ListBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The shared layout's product image is not used by this list.
        holder.imgViewProduct.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeItemDetailsActivity.class);
                // The type given to the constructor is forwarded unchanged next to the id, so the
                // details screen receives both.
                intent.putExtra("type", type);
                intent.putExtra("id", lists.get(position).getId());
                context.startActivity(intent);

            }
        });
        holder.textViewTitle.setText(lists.get(position).getObjectName());
        // Fixed label; the code value beside it comes from getObjectCodeValue.
        holder.textViewLocation.setText("统一社会信用代码:");

        holder.textViewProductPrice.setText(lists.get(position).getObjectCodeValue());

    }

    @Override
    public int getItemCount() {
        return lists.size() >= 0 ? lists.size() : 0;
    }

    /**
     * Caches four of the layout's views. There is no subtitle field, so any subtitle view keeps
     * what the layout defines.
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
