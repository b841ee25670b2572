/*
 * Lists records as rows showing body name, approval time, approval state and description, and
 * opens DissentAndRepairDetailsActivity for the tapped record. Data arrives through setList, which
 * replaces the backing list, or addList, which appends to it. Both redraw the whole list. The
 * constructor's title goes to the details screen together with the record id, so one adapter class
 * can serve any screen that supplies a title.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.DissentAndRepairDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.DissentRepairControllerBean;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DissentAndRepairAdapter extends RecyclerView.Adapter<DissentAndRepairAdapter.ViewHolder> {

    /**
     * Starts empty so addList works before any setList. After setList, this refers to the caller's
     * own list, so later appends land in that list.
     */
    private List<DissentRepairControllerBean.DataBean.ListBean> lists = new ArrayList<>();
    private String title;
    private Context context;

    /**
     * The title is forwarded unchanged as the "title" extra of every details intent.
     */
    public DissentAndRepairAdapter(String title,Context context){
        this.title = title;
        this.context = context;
    }

    /**
     * Gives the same count as getItemCount, with 0 for a null list, for callers outside
     * RecyclerView.
     */
    public int getListSize(){
        if(lists == null){
            return 0;
        }else{
            return lists.size();
        }
    }

    /**
     * Stores the caller's list itself, not a copy. A null argument makes both counts 0.
     */
    public void setList(List<DissentRepairControllerBean.DataBean.ListBean> lists){
        this.lists = lists;
        notifyDataSetChanged();
    }


    /**
     * Appends to whichever list is current, which is the one last given to setList.
     * notifyDataSetChanged redraws every row rather than only the new range.
     */
    public void addList(List<DissentRepairControllerBean.DataBean.ListBean> lists){
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DissentAndRepairAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.serviceitem, parent, false);
        return new DissentAndRepairAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DissentAndRepairAdapter.ViewHolder holder, int position) {
        // Empty fields are cleared first, so a recycled row keeps no text of an earlier record.
        holder.textViewTitle.setText("");
        holder.time.setText("");
        holder.state.setText("");
        holder.content.setText("");
        // Each field is filled only when its value is non-empty. For example, a blank body name
        // leaves the title as the empty text set above.
        if(!StringUtils.isEmpty(lists.get(position).getBodyName())){
            holder.textViewTitle.setText(lists.get(position).getBodyName());
        }

        if(!StringUtils.isEmpty(lists.get(position).getAdminApprovalTimeText())){
            holder.time.setText(lists.get(position).getAdminApprovalTimeText());
        }

        if(!StringUtils.isEmpty(lists.get(position).getAdminApprovalStateText())){
            holder.state.setText(lists.get(position).getAdminApprovalStateText());
        }

        if(!StringUtils.isEmpty(lists.get(position).getApplyDesc())){
            holder.content.setText(lists.get(position).getApplyDesc());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent reads the record at the position captured when the row was bound.
                Intent intent = new Intent(context, DissentAndRepairDetailsActivity.class);
                intent.putExtra("title",title);
                intent.putExtra("id",lists.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setList can store, counts as no rows.
        return lists == null ? 0 : lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView textViewTitle;
        private TextView time;
        private TextView state;
        private TextView content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            state = itemView.findViewById(R.id.state);
            content = itemView.findViewById(R.id.content);
        }
    }
}
