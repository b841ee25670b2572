/*
 * Shows authorization records in new_authorization_list_item rows. Each row displays the applicant
 * name, credit code, legal person, status text, creation time and a row code. setList replaces the
 * records and addList appends to them, and each is followed by a full refresh. The inner
 * ViewHolder caches its six text views, so binding only sets text.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.city.bean.NewAuthorizationListBean;

import java.util.List;

public class NewAuthorizationAdapter extends RecyclerView.Adapter<NewAuthorizationAdapter.ViewHolder>{
    private Context context;
    /**
     * Null until setList runs, and getListSize and getItemCount report 0 in that state. setList
     * stores the caller's list itself, so later addList calls change that same object.
     */
    private List<NewAuthorizationListBean.DataBean.RowsBean> lists;
    public NewAuthorizationAdapter(Context context) {
        this.context = context;
    }

    public int getListSize() {
        return lists == null ? 0 : lists.size();
    }

    /**
     * 更新数据
     * @param list
     */
    public void setList(List<NewAuthorizationListBean.DataBean.RowsBean> list){
        this.lists = list;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     * @param list
     */
    public void addList(List<NewAuthorizationListBean.DataBean.RowsBean> list){
        // Appends to the list given by the last setList, so setList has to be called before
        // addList.
        this.lists.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_authorization_list_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textViewTitle.setText(lists.get(position).getApplyName());
        holder.tv_code.setText(lists.get(position).getCreditCode());
        holder.tv_name.setText(lists.get(position).getLegalPersonName());
        holder.tv_state.setText(lists.get(position).getStatusText());
        holder.tv_time.setText(lists.get(position).getAddTimeText());
        // The row code is the zero-based position after a fixed "000" prefix, with no padding:
        // position 0 shows "0000" and position 12 shows "00012".
        holder.tv_shoucode.setText("000"+position);
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 :lists.size() ;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewTitle,tv_code,tv_name,tv_state,tv_time,tv_shoucode;
        public ViewHolder(@NonNull View itemView){
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_shoucode = itemView.findViewById(R.id.tv_shoucode);
        }
    }



}
