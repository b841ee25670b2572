/*
 * Shows message-type entries in a RecyclerView, inflating one msg_list_item row per entry and
 * handing the entry to MsgListViewHolder for display. setList replaces the whole list and addList
 * extends it, and both calls refresh the whole view. When a listener has been registered through
 * setSetDelectMeassage, tapping a row's delete view removes that entry locally and then reports
 * its id to the listener.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.MsgListViewHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.MsgTypeDataBean;

import java.util.ArrayList;
import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty rather than null, so getItemCount and addList work before any setList call;
     * setList keeps the caller's list object itself rather than copying it.
     */
    private List<MsgTypeDataBean.DataBean> list = new ArrayList<>();
    public List<MsgTypeDataBean.DataBean> getList() {
        return list;
    }
    public void setList(List<MsgTypeDataBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_list_item, parent, false);
        return new MsgListViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MsgListViewHolder msgListViewHolder = (MsgListViewHolder) holder;
        msgListViewHolder.setItemData(list.get(position));
        // The click handler captures the position from this bind. The full refresh after a removal
        // rebinds the remaining rows, so each one gets a handler with its new position.
        msgListViewHolder.delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setDelectMeassage!=null){
                    // The id is read before removal because remove shifts later entries down. When
                    // this removal empties the list, the listener first receives an empty string
                    // and then the removed id.
                    String id = list.get(position).getId();
                    list.remove(position);
                    notifyDataSetChanged();
                    if (list.size() ==0){
                        setDelectMeassage.deleteMessage("");
                    }
                    setDelectMeassage.deleteMessage(id);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addList(List<MsgTypeDataBean.DataBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    private setDelectMeassageListing setDelectMeassage;

    public interface setDelectMeassageListing{
        void deleteMessage(String id);
    }

    public void setSetDelectMeassage(setDelectMeassageListing setDelectMeassage) {
        this.setDelectMeassage = setDelectMeassage;
    }
}
