/*
 * Displays granted permissions in item_permission_manager rows through CustomAdapter, which gets
 * the layout from getLayoutId and a VHPermission from getHolder. The holder finds its icon and two
 * text views once. setData then fills them from a PermissionBean: the icon through Glide with
 * rounded corners, the name, and the authorization time after a fixed label.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.CustomHolder;
import com.caldanor.urbancredit_jinzhong.imageloader.transformation.RadiusTransformation;
import com.caldanor.urbancredit_jinzhong.model.bean.PermissionBean;

public class PermissionManagerAdapter extends CustomAdapter<PermissionBean> {

    public PermissionManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_permission_manager;
    }

    @Override
    public CustomHolder<PermissionBean> getHolder(View view, int viewType) {
        return new VHPermission(view);
    }


    public class VHPermission extends CustomHolder<PermissionBean> {
        private ImageView iconView;
        private TextView tv_app_name,tv_time;
        public VHPermission(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_iconView);
            tv_app_name = itemView.findViewById(R.id.tv_app_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void setData(PermissionBean mData, int position) {
            // With a null bean nothing is updated, so a recycled row keeps what it showed before.
            if (mData != null) {
                // A failed icon load falls back to icon_photo.
                GlideApp.with(itemView.getContext()).load(mData.ico_url).error(R.drawable.icon_photo).
                        transform(new RadiusTransformation(mContext, 4)).into(iconView);
                if (!TextUtils.isEmpty(mData.name)) {
                    tv_app_name.setText(mData.name);
                } else {
                    tv_app_name.setText("");
                }
                // A missing time still keeps the label, with "-" in place of the value.
                if (!TextUtils.isEmpty(mData.time)) {
                    tv_time.setText("授权时间："+mData.time);
                } else {
                    tv_time.setText("授权时间：-");
                }
            }

        }
    }
}
