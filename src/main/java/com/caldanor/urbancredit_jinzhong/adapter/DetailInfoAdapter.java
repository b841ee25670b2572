/*
 * Shows name/value pairs from DataQueryControllerItemBean as detail rows, styling each row by the
 * text it holds. Rows whose name contains "数据量:", or contains both "第" and "条", become bold
 * headings with the value hidden. Rows whose value equals "修复" or "异议" show both texts in bold,
 * and all other rows show both in normal weight. The list passed to the constructor is kept as it
 * is, and no method here replaces it.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.model.bean.DataQueryControllerItemBean;

import java.util.List;

public class DetailInfoAdapter extends RecyclerView.Adapter<DetailInfoAdapter.DetailInfoHolder> {

    private Context mContext;
    private List<DataQueryControllerItemBean> list;
    private OnItemClickListener mOnItemClickListener;

    public DetailInfoAdapter(Context context, List<DataQueryControllerItemBean> list){
        mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public DetailInfoAdapter.DetailInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing a null parent means the inflater does not apply the root layout params from
        // item_detail_info.
        return new DetailInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_detail_info,null));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailInfoAdapter.DetailInfoHolder holder, final int position) {
        // The checks run in order and the first match wins. For example, a name containing "数据量:"
        // becomes a heading even when its value is "修复". Every branch sets the title typeface and
        // the value visibility, so a recycled row does not keep the previous row's styling.
        if(list.get(position).getName().contains("数据量:")){
            holder.item_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.item_value.setVisibility(View.GONE);
        }else if (list.get(position).getName().contains("第") && list.get(position).getName().contains("条")){
            holder.item_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.item_value.setVisibility(View.GONE);
        }else if(list.get(position).getValue() != null && list.get(position).getValue().equals("修复")){
            holder.item_value.setVisibility(View.VISIBLE);
            holder.item_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.item_value.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else if (list.get(position).getValue() != null && list.get(position).getValue().equals("异议")){
            holder.item_value.setVisibility(View.VISIBLE);
            holder.item_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.item_value.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.item_value.setVisibility(View.VISIBLE);
            holder.item_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.item_value.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The time section is hidden for every row, whatever its content.
        holder.time_layout.setVisibility(View.GONE);
        holder.item_title.setText(list.get(position).getName());
        holder.item_value.setText(list.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the title, value, time text and time container by their company_item ids once, when
     * the holder is created.
     */
    class DetailInfoHolder extends RecyclerView.ViewHolder{
        private TextView item_title,item_value,company_item_time;
        private LinearLayout time_layout;

        public DetailInfoHolder(@NonNull View itemView) {
            super(itemView);
            item_title = itemView.findViewById(R.id.company_item_title);
            item_value = itemView.findViewById(R.id.company_item_value);
            company_item_time = itemView.findViewById(R.id.company_item_time);
            time_layout = itemView.findViewById(R.id.time_layout);
        }
    }

    /**
     * A callback that receives the tapped view and its position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
