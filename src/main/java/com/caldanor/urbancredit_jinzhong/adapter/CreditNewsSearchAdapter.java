/*
 * Shows search results as rows inflated from credit_news_item, binding each NewsItemBean through
 * CreditNewsItemViewHolder.setItemData. setList replaces the stored reference without notifying
 * the view, and getList returns that same list object, so anything that changes the list has to
 * refresh the adapter itself.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.CreditNewsItemViewHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class CreditNewsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any results arrive.
     */
    private List<NewsItemBean> list =new ArrayList<>();

    public List<NewsItemBean> getList() {
        return list;
    }

    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_news_item, parent, false);

        return new CreditNewsItemViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CreditNewsItemViewHolder creditNewsItemViewHolder = (CreditNewsItemViewHolder) holder;
        creditNewsItemViewHolder.setItemData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
