/*
 * A generic base adapter. Subclasses supply the layout for each view type and a CustomHolder<T>
 * that renders an item; the base class keeps its own item list, binds each holder through setData,
 * and forwards row clicks to an OnItemClickListener<T>. refreshData clears and refills the list
 * and rebinds every row, while addMoreData appends items and notifies only the inserted range.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.adapter.vhoder.CustomHolder;
import com.caldanor.urbancredit_jinzhong.commen.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomAdapter<T> extends RecyclerView.Adapter<CustomHolder<T>> {
    protected Context mContext;
    /**
     * The adapter owns this list: refreshData and addMoreData copy elements into it instead of
     * keeping the caller's list. getInfos, however, returns the list itself.
     */
    private List<T> mList;
    private OnItemClickListener<T> listener;
    private CustomHolder<T> mHolder;

    public CustomAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * 刷新数据
     *
     * @param list 刷新数据集合
     */
    public void refreshData(List<T> list) {
        // A null argument is treated as an empty list, so refreshData(null) clears every row.
        if (list == null) {
            list = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     *
     * @param list 加载数据集合
     */
    public void addMoreData(List<T> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The start is the old size, so with 10 rows and 5 new items, rows 10 to 14 are reported
        // as inserted.
        int startPos = mList.size();
        mList.addAll(list);
        this.notifyItemRangeInserted(startPos, list.size());
    }

    /**
     * 获取现有数据
     *
     * @return 返回列表
     */
    public List<T> getInfos() {
        return mList;
    }

    /**
     * An index outside the list throws from List.get.
     */
    public T getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @NonNull
    @Override
    public CustomHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        // mHolder keeps only the most recently created holder.
        mHolder = getHolder(view, viewType);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomHolder<T> holder, int position) {
        // A position past the end of the list is skipped instead of bound.
        if (mList == null || mList.size() <= position) {
            return;
        }
        // 先绑定数据
        holder.setData(mList.get(position), position);
        //后绑定事件
        holder.setOnItemClickListener(new CustomHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The position is read at click time through getAdapterPosition, so the item still
                // matches after inserts or moves; a tap while a change is pending has no position.
                if (listener != null && mList.size() > 0 && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(view, getItemViewType(holder.getAdapterPosition()), mList.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 设置点击监听
     *
     * @param listener 监听器
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * 获取layout Id
     *
     * @param viewType 类型
     * @return resource id
     */
    public abstract int getLayoutId(int viewType);
    /**
     * 获取CustomHolder
     *
     * @return Holder
     */
    public abstract CustomHolder<T> getHolder(View v, int viewType);

}
