/*
 * Binds one message-type entry to a list row: its title, formatted creation time, a circular icon
 * loaded with Glide, and an unread marker. setItemData stores the bean in a field, and the detail
 * click reads that field when tapped. So after the holder is recycled and rebound, a tap opens the
 * most recently bound entry. The click starts WebActivity with the entry's title and id.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.SwipeMenuView;
import com.caldanor.urbancredit_jinzhong.imageloader.transformation.CircleTransformation;
import com.caldanor.urbancredit_jinzhong.model.bean.MsgTypeDataBean;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

public class MsgListViewHolder extends RecyclerView.ViewHolder {
    private TextView textViewMsgTitle;
    private TextView textViewMsgInfo;
    private ImageView imgAppIcon;
    private ImageView messageWei;
    /**
     * Public, unlike the other views, so code outside the holder can reach it.
     */
    public TextView delect;
    private SwipeMenuView huadong;
    private RelativeLayout xiangqing;
    public MsgListViewHolder(View itemView) {
        super(itemView);
        textViewMsgTitle = itemView.findViewById(R.id.textViewMsgTitle);
        textViewMsgInfo = itemView.findViewById(R.id.textViewMsgInfo);
        imgAppIcon = itemView.findViewById(R.id.imgAppIcon);
        messageWei = itemView.findViewById(R.id.messageWei);
        delect = itemView.findViewById(R.id.delect);
        huadong = itemView.findViewById(R.id.huadong);
        xiangqing = itemView.findViewById(R.id.xiangqing);
    }

    private MsgTypeDataBean.DataBean msgTypeItemBean;

    public void setItemData(final MsgTypeDataBean.DataBean mMsgTypeItemBean) {
        msgTypeItemBean = mMsgTypeItemBean;
        textViewMsgTitle.setText(mMsgTypeItemBean.getTitle());
        // The creation time in milliseconds is turned into text by TimeUtils.millis2String and
        // shown in the info view, not the title view.
        textViewMsgInfo.setText(TimeUtils.millis2String(mMsgTypeItemBean.getCreateTime()));
        // The icon is cropped to a circle, and app_icon_def is shown if the load fails.
        GlideApp.with(itemView.getContext())
                .load(msgTypeItemBean.getImageUrl())
                .transform(new CircleTransformation())
                .error(R.drawable.app_icon_def)
                .into(imgAppIcon);

        // A new listener is set on each bind, replacing the one from any earlier entry bound to
        // this recycled row.
        xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putExtra("title", msgTypeItemBean.getTitle());
                // The content extra is always sent as an empty string; only the title and id vary
                // per entry.
                mIntent.putExtra("content", "");
                mIntent.putExtra("id",msgTypeItemBean.getId());
                mIntent.setClass(itemView.getContext(), WebActivity.class);
                itemView.getContext().startActivity(mIntent);

            }
        });
        // isRead equal to 0 shows the unread marker, and any other value hides it. Both branches
        // are needed because a recycled row keeps the visibility left by its previous entry.
        if (mMsgTypeItemBean.getIsRead()==0){
            messageWei.setVisibility(View.VISIBLE);
        }else {
            messageWei.setVisibility(View.GONE);
        }
    }
}
