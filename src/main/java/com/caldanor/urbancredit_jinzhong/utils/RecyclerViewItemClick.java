/*
 * Callback for a tapped list row, giving its position and its data item.
 */
package com.caldanor.urbancredit_jinzhong.utils;

/**
 * RecyclerView 条目点击
 */
public interface RecyclerViewItemClick<T> {

    void onItemClick(int position, T item);
}
