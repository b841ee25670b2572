/*
 * Receives an item tap with its View, position, typed item and a page-type int.
 */
package com.caldanor.urbancredit_jinzhong.commen;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(View view, int postion, T data, int pageType);
}
