// Stand-in for com.gongwen.marqueen.SimpleMF (MarqueeView library, not served): makes one
// single-line TextView per datum for SimpleMarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF<E> {

    private final Context mContext;
    final List<E> datas = new ArrayList<>();
    final List<TextView> views = new ArrayList<>();

    public SimpleMF(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<E> datas) {
        this.datas.clear();
        this.views.clear();
        if (datas == null) {
            return;
        }
        for (E data : datas) {
            TextView view = new TextView(mContext);
            view.setText(String.valueOf(data));
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            this.datas.add(data);
            this.views.add(view);
        }
    }
}
