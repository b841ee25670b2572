/*
 * Shows the app-type entries of one service group as item views, each with a name and a
 * Glide-loaded icon. The list is fixed at construction; there is no setter. Tapping an icon opens
 * LoginActivity when no user token exists. Otherwise it posts an EventHomeTabSwitch that carries
 * the entry's id.
 */
package com.caldanor.urbancredit_jinzhong.city.adapter.creditadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.city.adapter.viewholder.HomeAddServiceListViewHolder;
import com.caldanor.urbancredit_jinzhong.city.bean.CreditSpecialInfoBean;
import com.caldanor.urbancredit_jinzhong.model.rxbus.BusManager;
import com.caldanor.urbancredit_jinzhong.model.rxbus.event.EventHomeTabSwitch;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAddServiceListAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    /**
     * The default empty list gives the one-argument constructor zero rows. No method in this class
     * replaces it afterward.
     */
    private List<CreditSpecialInfoBean.SpecialInfoListBean.AppTypeListBean> list =new ArrayList();
    private Context mContext;

    public HomeAddServiceListAdapter(Context context) {
        mContext = context;
    }

    /**
     * The given list is stored by reference. A null argument would make getItemCount throw.
     */
    public HomeAddServiceListAdapter(Context context, ArrayList<CreditSpecialInfoBean.SpecialInfoListBean.AppTypeListBean> dataList) {
        mContext = context;
        list = dataList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_service_item, parent, false);
        return new HomeAddServiceListViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeAddServiceListViewHolder homeAddServiceListViewHolder = (HomeAddServiceListViewHolder) holder;
        homeAddServiceListViewHolder.ItemTitle.setText(list.get(position).getName());
        // The icon loads asynchronously into ItemImage. If the load fails, Glide shows
        // app_icon_def instead.
        GlideApp.with(mContext).load(list.get(position).getPicUrl()).error(R.drawable.app_icon_def).into(homeAddServiceListViewHolder.ItemImage);
        // Only the last entry gets 30 px of right padding, which keeps it off the edge of the
        // strip. For example, with 4 entries only position 3 matches.
        if (list.size() - 1 == position) {
            homeAddServiceListViewHolder.itemView.setPadding(0,0,30,0);
        }
        // Only the icon responds to taps, not the whole item view.
        homeAddServiceListViewHolder.ItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userToken = KernelApplication.getUserToken();
                if (StringUtils.isEmpty(userToken)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // position is the value bound for this holder. The posted id belongs to the
                    // entry shown at that position when the view was bound.
                    BusManager.getBus().post(new EventHomeTabSwitch(1
                            , list.get(position).getId()));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
