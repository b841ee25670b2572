package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.utils.OnDragVHListener;

/**
 * Marks the row light gray while it is dragged. Finishing sets the background to fully
 * transparent, not any background the layout had.
 */
public class HomeChannelViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
    public TextView textViewAppName;
    public ImageView imgAppIcon;
    public HomeChannelViewHolder(View itemView) {
        super(itemView);
        textViewAppName = itemView.findViewById(R.id.textViewAppName);
        imgAppIcon = itemView.findViewById(R.id.imgAppIcon);
    }

    //当Item被选中时回调此方法
    @Override
    public void onItemSelected() {
        //  改变背景颜色
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    //当Item拖拽结束时回调此方法
    @Override
    public void onItemFinish() {
        //  恢复背景颜色
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }
}
