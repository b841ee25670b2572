/*
 * Lists app search results as one name per row. setList replaces the whole list and redraws, and
 * each bound row sends its position and its app to the optional RecyclerViewItemClick.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.city.bean.SelectAppBean;
import com.caldanor.urbancredit_jinzhong.utils.RecyclerViewItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * App search results (SearchActivity): one row per app name; a tap reports the app.
 */
public class SearchAppAdapter extends RecyclerView.Adapter<SearchAppAdapter.ViewHolder> {

    private List<SelectAppBean.DataBean> apps = new ArrayList<>();
    private RecyclerViewItemClick<SelectAppBean.DataBean> itemClick;

    public void setItemClick(RecyclerViewItemClick<SelectAppBean.DataBean> itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Keeps the caller's list itself, not a copy, so a later change to it shows only after another
     * setList or notify call. A null list becomes an empty one.
     */
    public void setList(List<SelectAppBean.DataBean> apps) {
        this.apps = apps == null ? new ArrayList<SelectAppBean.DataBean>() : apps;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SelectAppBean.DataBean app = apps.get(position);
        // The position and the app are captured at bind time. setList rebinds every row, so they
        // match what is shown as long as the list only changes through setList.
        final int index = position;
        holder.tvAppName.setText(app.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (itemClick != null) {
                    itemClick.onItemClick(index, app);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAppName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAppName = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
