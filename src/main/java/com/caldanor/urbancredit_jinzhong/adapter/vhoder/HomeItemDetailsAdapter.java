/*
 * Shows DetailsBean entries as key and value rows from the detailsitem layout. When the adapter's
 * type is 旅行社, each row also opens LvXingSheDetailsActivity with the tapped bean. For any other
 * type, no click listener is set.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.model.bean.DetailsBean;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.LvXingSheDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeItemDetailsAdapter extends RecyclerView.Adapter<HomeItemDetailsAdapter.ViewHolder> {
    private List<DetailsBean> lists;
    private Context context;
    /**
     * Defaults to empty, which matches no click branch.
     */
    private String type="";
    public HomeItemDetailsAdapter(Context context) {
        lists=new ArrayList<>();
        this.context = context;
    }
    /**
     * Leaves lists null, unlike the other constructor, so getItemCount reports 0 until setList
     * supplies a list.
     */
    public HomeItemDetailsAdapter(String type,Context context) {
        this.type=type;
        this.context = context;
    }

    public void setList(List<DetailsBean> lists) {
        this.lists=lists;
        notifyDataSetChanged();
    }
    /**
     * Appends in place to the current list and redraws every row.
     */
    public void addList(List<DetailsBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.detailsitem, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text_title.setText(lists.get(position).key);
        holder.text_content.setText(lists.get(position).vlaue);
        // Comparing from the literal side means a null type simply skips the listener. Since type
        // is fixed per adapter, rows of one adapter never mix clickable and plain.
        if ("旅行社".equals(type)){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, LvXingSheDetailsActivity.class);
                    intent.putExtra("title","旅行社详情");
                    // The bean can travel in the Intent because DetailsBean is Serializable or
                    // Parcelable.
                    intent.putExtra("DetailsBean", lists.get(position));
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null==lists?0:lists.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text_title;
        private TextView text_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_title = itemView.findViewById(R.id.text_title);
            text_content = itemView.findViewById(R.id.text_content);

        }
    }
}
