/*
 * Shows WebHtmlBean.ListBean entries as a vertical list of titled rows. Tapping a row opens
 * WebUrlActivity with the entry's url and name as extras. setListData swaps the backing list and
 * redraws. The last row shows the viewlinemax divider, and every other row shows viewline.
 */
package com.caldanor.urbancredit_jinzhong.city.adapter.creditadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebUrlActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.ArrowLayoutView;
import com.caldanor.urbancredit_jinzhong.city.bean.WebHtmlBean;

import java.util.ArrayList;
import java.util.List;

/*
*
* 热门服务列表
* */

public class WebViewListAdapter extends RecyclerView.Adapter<WebViewListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The list starts empty, so the adapter reports zero rows before setListData is called.
     */
    private List<WebHtmlBean.ListBean> list=new ArrayList<>();

    public WebViewListAdapter(Context context) {
        mContext =context;
    }

    /**
     * The reference is replaced, not copied. A null argument would make getItemCount throw on
     * size().
     */
    public void setListData(List<WebHtmlBean.ListBean> listBeans) {
        list=listBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.webview_list, parent, false);
        return new ViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setTagText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, WebUrlActivity.class);
                // WebUrlActivity receives the extras under the keys "url" and "title". Both values
                // are read from the list again when the tap happens.
                intent.putExtra("url",list.get(position).getUrl());
                intent.putExtra("title",list.get(position).getName());
                mContext.startActivity(intent);
            }
        });
        // Both branches set both dividers. A recycled holder that moves into or out of the last
        // position is therefore always reset. For example, with 5 rows only position 4 shows
        // viewlinemax.
        if (list.size()-1 == position) {
            holder.viewline.setVisibility(View.GONE);
            holder.viewlinemax.setVisibility(View.VISIBLE);
        }else {
            holder.viewline.setVisibility(View.VISIBLE);
            holder.viewlinemax.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ArrowLayoutView title;
        private View viewline;
        private View viewlinemax;

        /**
         * Looks up the title view and both divider views once per holder, so binding does not
         * search the view tree again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            viewline = itemView.findViewById(R.id.viewline);
            viewlinemax = itemView.findViewById(R.id.viewlinemax);
        }
    }
}
