/*
 * Lists city activities in one of two modes, chosen by the type string given at construction:
 * "home" or "my". Each row shows a title, an address and a formatted start time, plus a status
 * badge that each mode picks from different fields. Taps go to the listener set with
 * initItemOnclickListener, with arguments that differ by mode. The list starts null;
 * setActivityList installs it and addActivityList appends to it.
 */
package com.caldanor.urbancredit_jinzhong.city.adapter.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.CityActivityBean;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

import java.util.List;

//活动列表
public class CityActivityAdapter extends RecyclerView.Adapter<CityActivityAdapter.ViewHolder> {
    /**
     * Used only as the Glide request context for the badge images.
     */
    private Context mConext;
    private List<CityActivityBean.DataBean> activityList;
    /**
     * Compared exactly against "home" and "my". Any other value loads no badge and forwards no
     * taps.
     */
    private String type;
    /**
     * May be null, and taps are dropped until initItemOnclickListener sets it.
     */
    private setItemOnclickListener itemOnclickListener;

    public CityActivityAdapter(Context mConext, String type) {
        this.type = type;
        this.mConext = mConext;
    }

    public int getListSize() {
        // Counts a null list as zero, so callers can query it before any data arrives.
        return activityList == null ? 0 : activityList.size();
    }

    /**
     * Keeps the caller's list object. The list starts null, so this must run before
     * addActivityList. getItemCount and getListSize treat null as zero.
     */
    public void setActivityList(List<CityActivityBean.DataBean> list) {
        this.activityList = list;
        notifyDataSetChanged();
    }

    public void addActivityList(List<CityActivityBean.DataBean> activityList) {
        // Appends into the list object last given to setActivityList, so the caller's list grows
        // as well.
        this.activityList.addAll(activityList);
        notifyDataSetChanged();
    }


    @Override
    public CityActivityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_activity_item, parent, false);
        return new ViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull CityActivityAdapter.ViewHolder holder, final int position) {
        holder.object_item_title.setText(activityList.get(position).getTitle());
        holder.object_item_value.setText(activityList.get(position).getAddress());
        holder.object_item_time.setText(TimeUtils.millis2String(activityList.get(position).getTime_start()));
        if ("home".equals(type)) {   //isEnd为1表示活动已结束
            // An ended activity gets the ended badge whatever its status.
            if (activityList.get(position).getIsEnd() == 1) {
                GlideApp.with(mConext)
                        .load(R.drawable.huodongend)
                        .error(R.drawable.app_icon_def)
                        .into(holder.prj_cuiban);
            } else {
                //status为1或2时显示报名图标，否则显示进行中
                 if(activityList.get(position).getStatus()==1||
                         activityList.get(position).getStatus()==2){
                     // For example, isEnd 0 with status 2 gives the baoming badge, while isEnd 0
                     // with status 3 falls through to jinxing.
                     GlideApp.with(mConext)
                             .load(R.drawable.baoming)
                             .error(R.drawable.app_icon_def)
                             .into(holder.prj_cuiban);
                 }else{
                     GlideApp.with(mConext)
                             .load(R.drawable.jinxing)
                             .error(R.drawable.app_icon_def)
                             .into(holder.prj_cuiban);
                 }
            }
        } else if ("my".equals(type)) {
            // Each audit_status from 1 to 4 maps to its own badge. Any other value starts no load
            // for prj_cuiban.
            if (activityList.get(position).getAudit_status() == 1) {   //审核中
                GlideApp.with(mConext)
                        .load(R.drawable.shenghezhong)
                        .error(R.drawable.app_icon_def)
                        .into(holder.prj_cuiban);
            } else if (activityList.get(position).getAudit_status() == 2) {         //通过
                GlideApp.with(mConext)
                        .load(R.drawable.pass)
                        .error(R.drawable.app_icon_def)
                        .into(holder.prj_cuiban);
            } else if (activityList.get(position).getAudit_status() == 3) {         //失败
                GlideApp.with(mConext)
                        .load(R.drawable.shibai)
                        .error(R.drawable.app_icon_def)
                        .into(holder.prj_cuiban);
            }else if (activityList.get(position).getAudit_status() == 4) {         //取消
                GlideApp.with(mConext)
                        .load(R.drawable.quxiao)
                        .error(R.drawable.app_icon_def)
                        .into(holder.prj_cuiban);
            }
        }


        // A tap is forwarded only when both checks pass: ButtonUtil.isFastClick reports no rapid
        // repeat, and a listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重复点击
                if (!ButtonUtil.isFastClick() && itemOnclickListener != null) {
                    if("home".equals(type)){
                        // In home mode the row's id goes in the activity_id slot, -1 is passed as
                        // signUp_id, and status carries the activity status.
                        itemOnclickListener.onItemClick(activityList.get(position).getId(),
                                activityList.get(position).getTitle(),-1,
                                activityList.get(position).getStatus());
                    }else  if("my".equals(type)){
                        // In my mode getActivity_id fills the first slot, the row's own id becomes
                        // signUp_id, and audit_status fills the status slot.
                        itemOnclickListener.onItemClick(activityList.get(position).getActivity_id(),
                                activityList.get(position).getTitle(),activityList.get(position).getId(),
                                activityList.get(position).getAudit_status());
                    }
                }
            }
        });
        // Only the final row shows viewlinemax in place of viewline. Both views are set each time
        // because a reused holder keeps the previous row's visibility.
        if (activityList.size() - 1 == position) {
            holder.viewline.setVisibility(View.GONE);
            holder.viewlinemax.setVisibility(View.VISIBLE);
        } else {
            holder.viewline.setVisibility(View.VISIBLE);
            holder.viewlinemax.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return activityList == null ? 0 : activityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView prj_cuiban;
        private TextView object_item_title;
        private TextView object_item_value;
        private TextView object_item_time;
        private View viewline, viewlinemax;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            prj_cuiban = itemView.findViewById(R.id.prj_cuiban);
            object_item_title = itemView.findViewById(R.id.object_item_title);
            object_item_value = itemView.findViewById(R.id.object_item_value);
            object_item_time = itemView.findViewById(R.id.object_item_time);
            viewline = itemView.findViewById(R.id.viewline);
            viewlinemax = itemView.findViewById(R.id.viewlinemax);
        }
    }

    /**
     * Replaces any listener set earlier; rows forward taps only after this has been called with a
     * non-null listener.
     */
    public void initItemOnclickListener(setItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    /**
     * Receives row taps. What the first, third and fourth arguments hold depends on the adapter's
     * type, as set in the click handler.
     */
    public interface setItemOnclickListener {
        void onItemClick(int activity_id, String title,int signUp_id,int status);
    }
}
