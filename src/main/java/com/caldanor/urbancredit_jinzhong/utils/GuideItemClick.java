/*
 * Callback that receives the position of a tapped item.
 */
package com.caldanor.urbancredit_jinzhong.utils;

public interface GuideItemClick {
    void onItemClick(int position);
}
