/*
 * Holds the message text, icon and time views of one message-detail row, found by id once in the
 * constructor so binding code can set them directly.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

public class MsgListDetailItemViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewMsgInfo;
    public ImageView imgViewMsgIcon;
    public TextView textViewTime;

    public MsgListDetailItemViewHolder(View itemView) {
        super(itemView);
        textViewMsgInfo = itemView.findViewById(R.id.textViewMsgInfo);
        imgViewMsgIcon = itemView.findViewById(R.id.imgViewMsgIcon);
        textViewTime = itemView.findViewById(R.id.textViewTime);
    }
}
