/*
 * Provides a single top message row for a vlayout page and exposes its view holder, so the host
 * can start and stop the holder's advertSwitcher. onBindViewHolder records the bound holder, and
 * startMsgTop and stopMsgTop then act on it. The HomeDataBean, user info and title icon URL are
 * stored, but no method here displays them.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeTopMsgViewHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UserHomeInfoBean;

public class HomeTopMsgAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mHelper;
    private Context mContext;
    private HomeDataBean mHomeDataBean;

    private UserHomeInfoBean userHomeInfoBean;
    /**
     * Holds the most recently bound holder; since there is only one row, this is the row's holder.
     */
    private HomeTopMsgViewHolder msgViewHolder;

    public String titleIconUrl;

    /**
     * Stays null until the row is first bound. While it is null, start and stop do nothing.
     */
    public HomeTopMsgViewHolder getMsgViewHolder() {
        return msgViewHolder;
    }

    public void setTitleIconUrl(String titleIconUrl) {
        this.titleIconUrl = titleIconUrl;
    }

    public HomeTopMsgAdapter(Context mContext, LayoutHelper mHelper, HomeDataBean mHomeDataBean) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.mHomeDataBean = mHomeDataBean;
        userHomeInfoBean = KernelApplication.getmUserInfo();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Delegates to the bound holder's switcher and does nothing before the row is bound.
     */
    public void stopMsgTop() {
        if (msgViewHolder != null) {
            msgViewHolder.advertSwitcher.stop();
        }
    }

    public void startMsgTop() {
        if (msgViewHolder != null) {
            msgViewHolder.advertSwitcher.start();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(mContext).inflate(R.layout.home_top_msg_item, null, false);
        return new HomeTopMsgViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recording the holder here is what lets startMsgTop and stopMsgTop work. A rebind
        // replaces the stored holder.
        msgViewHolder = (HomeTopMsgViewHolder) holder;

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 2, so one holder type serves the single row.
        return 2;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }
}
