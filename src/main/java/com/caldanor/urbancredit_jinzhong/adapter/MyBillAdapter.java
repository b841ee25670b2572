/*
 * Displays bill entries in item_my_bill rows by plugging into CustomAdapter. getLayoutId names the
 * row layout for every view type, and getHolder wraps each inflated row in a VHMyBill. The holder
 * looks up its views once in its constructor, then setData fills them from a BillBean: it loads
 * the icon with Glide and falls back to fixed text when fields are missing.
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
import com.caldanor.urbancredit_jinzhong.model.bean.BillBean;

public class MyBillAdapter extends CustomAdapter<BillBean> {

    public MyBillAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_bill;
    }

    @Override
    public CustomHolder<BillBean> getHolder(View view, int viewType) {
        return new VHMyBill(view);
    }


    public class VHMyBill extends CustomHolder<BillBean> {
        private ImageView iv_iconView;
        private TextView tv_app_name,tv_time,tv_money,tv_status;
        public VHMyBill(View itemView) {
            super(itemView);
            iv_iconView = itemView.findViewById(R.id.iv_iconView);
            tv_app_name = itemView.findViewById(R.id.tv_app_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_status = itemView.findViewById(R.id.tv_status);
        }

        @Override
        public void setData(BillBean mData, int position) {
            // A null bean leaves every view as it was, so a recycled row keeps its earlier
            // content.
            if (mData != null) {
                // RadiusTransformation rounds the icon corners, taking the adapter context and 4;
                // a failed load shows icon_photo.
                GlideApp.with(itemView.getContext()).load(mData.ico).error(R.drawable.icon_photo).
                        transform(new RadiusTransformation(mContext, 4)).into(iv_iconView);
                // Joins the order name and number, e.g. ordername "Water" and orderno "A1" give
                // "Water(订单编号：A1)".
                String name = mData.ordername+"(订单编号："+mData.orderno+")";
                if (!TextUtils.isEmpty(name)) {
                    tv_app_name.setText(name);
                } else {
                    tv_app_name.setText("");
                }
                // An empty or null creation time shows "-", while an empty price leaves the amount
                // blank.
                if (!TextUtils.isEmpty(mData.createtime)) {
                    tv_time.setText(""+mData.createtime);
                } else {
                    tv_time.setText("-");
                }

                if (!TextUtils.isEmpty(mData.price)) {
                    tv_money.setText(mData.price);
                } else {
                    tv_money.setText("");
                }
            }

        }
    }
}
