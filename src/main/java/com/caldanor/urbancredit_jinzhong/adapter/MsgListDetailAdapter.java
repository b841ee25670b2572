/*
 * Lists message detail entries, each row showing the entry's text and its icon, which Glide loads
 * with a circular crop. Rows come from the list built up by setList, and Glide loads against the
 * context passed to the constructor.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.MsgListDetailItemViewHolder;
import com.caldanor.urbancredit_jinzhong.imageloader.transformation.CircleTransformation;
import com.caldanor.urbancredit_jinzhong.model.bean.MsgListItemBean;

import java.util.ArrayList;
import java.util.List;

public class MsgListDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Initialized empty, so the count is zero until entries are appended.
     */
    private List<MsgListItemBean> list = new ArrayList<>();
    private Context mContext;

    public MsgListDetailAdapter(Context context) {
        mContext = context;
    }

    public List<MsgListItemBean> getList() {
        return list;
    }
    /**
     * Appends to the current entries instead of replacing them and sends no change notification,
     * so new rows appear only after the RecyclerView is told of a change elsewhere.
     */
    public void setList(List<MsgListItemBean> list) {
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_list_item_detail, parent, false);
        return new MsgListDetailItemViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MsgListDetailItemViewHolder msgListDetailItemViewHolder = (MsgListDetailItemViewHolder) holder;
        msgListDetailItemViewHolder.textViewMsgInfo.setText(list.get(position).text);
        // If the icon fails to load, app_icon_def is shown instead.
        GlideApp.with(mContext).load(list.get(position).ico_url)
                .transform(new CircleTransformation())
                .error(R.drawable.app_icon_def)
                .into(msgListDetailItemViewHolder.imgViewMsgIcon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
