/*
 * Shows one category's shops as grid cells, each with a Glide-loaded store picture, the short
 * name, and a two-line text of full name and address. The parent ShopDataAdapter creates it with
 * the first category's list, then calls setShopList on tab taps. A null list gives zero cells. The
 * list registered through initItemOnclickListener is stored in itemOnclickListener.
 */
package com.caldanor.urbancredit_jinzhong.city.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.city.bean.ShopDataBean;

import java.util.List;

public class ShopDataItemAdapter extends RecyclerView.Adapter<ShopDataItemAdapter.ViewHolder> {

    private Context mConext;
    private List<ShopDataBean.DataBean.ShopListBean> shopList;
    private ShopDataItemAdapter.setItemOnclickListener itemOnclickListener;

    /**
     * The list is kept by reference, and null is allowed here because getItemCount checks for it.
     */
    public ShopDataItemAdapter(Context mConext, List<ShopDataBean.DataBean.ShopListBean> shopList) {
        this.mConext = mConext;
        this.shopList = shopList;
    }

    /**
     * The list is swapped and the whole grid is redrawn. No diffing is done, so every visible cell
     * rebinds.
     */
    public void setShopList(List<ShopDataBean.DataBean.ShopListBean> shopList){
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem;
        mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_item,parent,false);
        return new ViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The store picture loads asynchronously. If loading fails, app_icon_def is shown instead.
        GlideApp.with(mConext).load(shopList.get(position).getStorePic()).error(R.drawable.app_icon_def).into(holder.shop_image);
        holder.shop_fen.setText(shopList.get(position).getMerShortName());
        // The full name and address are joined with a line break. For example, "A" and "B" become
        // "A\n地址 :  B". A null part is rendered as the text "null" by string concatenation.
        holder.shop_title.setText(shopList.get(position).getMerFullName()+"\n地址 :  "+shopList.get(position).getMerAddress());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the parent can pass a category that has no shop list.
        return shopList == null ? 0 : shopList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView shop_image;
        private TextView shop_fen;
        private TextView shop_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            shop_image = itemView.findViewById(R.id.shop_image);
            shop_fen = itemView.findViewById(R.id.shop_fen);
            shop_title = itemView.findViewById(R.id.shop_title);
        }
    }

    public interface setItemOnclickListener {
        void onItemClick(String id, String entTypeCode, String type);

    }

    public void initItemOnclickListener(ShopDataItemAdapter.setItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }
}
