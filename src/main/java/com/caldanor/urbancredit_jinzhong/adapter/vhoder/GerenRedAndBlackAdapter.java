/*
 * Shows RedAndBlackListBean list entries as RecyclerView rows, reusing the homeitem layout with
 * its image hidden. The caller fills the adapter with setList and may append with addList, and
 * each bound row shows the entry's object name and code value. Tapping a row opens
 * GerenRedAndBlackDetailsActivity with the adapter's type string and the tapped entry as extras.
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

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.GerenRedAndBlackDetailsActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackListBean;

import java.util.List;

public class GerenRedAndBlackAdapter extends RecyclerView.Adapter<GerenRedAndBlackAdapter.ViewHolder> {
    /**
     * Starts null. After setList it is the caller's own list object, not a copy, and getItemCount
     * treats null as empty.
     */
    private List<RedAndBlackListBean.DataBean.ListBean> lists;
    private Context context;
    private String type;
    public GerenRedAndBlackAdapter(Context context,String type) {
        this.type=type;
        this.context = context;
    }

    public void setList(List<RedAndBlackListBean.DataBean.ListBean> lists) {
        this.lists=lists;
        notifyDataSetChanged();
    }
    /**
     * Appends into the list object last passed to setList, so the caller's list grows too, then
     * redraws every row.
     */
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
        // Hidden on every bind, since these rows carry no picture.
        holder.imgViewProduct.setVisibility(View.GONE);
        // The listener keeps the bind-time position and reads the entry only when tapped. The
        // entry can go into an Intent extra because its class is Serializable or Parcelable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, GerenRedAndBlackDetailsActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("redAndBlackBean",lists.get(position));
                context.startActivity(intent);
            }
        });
        holder.textViewTitle.setText(lists.get(position).getObjectName());
        // The location slot holds a fixed label and the price slot holds the code value, so the
        // shared layout reads as name, label, code.
        holder.textViewLocation.setText("统一社会信用代码:");
        holder.textViewProductPrice.setText(lists.get(position).getObjectCodeValue());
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
