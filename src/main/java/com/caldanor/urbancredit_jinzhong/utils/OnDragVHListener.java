/*
 * Implemented by a list row's view holder, which gets one call when dragging starts and one when
 * it ends.
 */
package com.caldanor.urbancredit_jinzhong.utils;

/**
 * 可拖拽条目的 ViewHolder: 拖拽开始/结束回调
 */
public interface OnDragVHListener {

    void onItemSelected();

    void onItemFinish();
}
