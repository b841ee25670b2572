// Stand-in for com.gongwen.marqueen.util.OnItemClickListener (MarqueeView library, not served):
// reports a tap on one of the flipping items.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {

    void onItemClickListener(V mView, E mData, int mPosition);
}
