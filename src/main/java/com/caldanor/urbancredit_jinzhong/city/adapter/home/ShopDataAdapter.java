/*
 * Shows a vlayout section with at most one row, holding a strip of category tabs above a
 * two-column grid of shops. Each bind rebuilds the tabs from categoryList and creates a
 * ShopDataItemAdapter seeded with the first category's shops. Tapping a tab recolors every tab and
 * swaps that one inner adapter's list to the tapped category's shops. The list registered through
 * initItemOnclickListener is stored in itemOnclickListener.
 */
package com.caldanor.urbancredit_jinzhong.city.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.city.bean.ShopDataBean;

import java.util.List;

public class ShopDataAdapter extends DelegateAdapter.Adapter<ShopDataAdapter.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mConext;
    private List<ShopDataBean.DataBean> categoryList;
    private setItemOnclickListener itemOnclickListener;

    public ShopDataAdapter(Context context, LinearLayoutHelper linearHelper) {
        this.mConext = context;
        this.mHelper = linearHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Replacing the list rebinds the single row. Tabs are rebuilt and the grid returns to the
     * first category.
     */
    public void setCategoryList(List<ShopDataBean.DataBean> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem;
        mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop,parent,false);
        return new ViewHolder(mItem);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount is at most 1, so position is always 0 and the grid opens on the first
        // category. This matches the red first tab. An empty list gives no row, because element 0
        // is read here.
        ShopDataItemAdapter shopDataItemAdapter = new ShopDataItemAdapter(mConext,categoryList.get(position).getShopList());
        // A new GridLayoutManager with 2 spans lays the shops out in two columns. For example, 5
        // shops fill three lines, and the last line holds one shop.
        holder.shop_data.setLayoutManager(new GridLayoutManager(mConext,2));
        holder.shop_data.setAdapter(shopDataItemAdapter);

        // Clearing the container first stops a rebind from appending a second set of tabs after
        // the old ones.
        holder.title.removeAllViews();
        for (int i=0;i<categoryList.size();i++){
            // Each tab is inflated without a parent. It then receives default LinearLayout params
            // when addView attaches it.
            TextView textView = (TextView) LayoutInflater.from(mConext).inflate(R.layout.text_view_item,null,false);
            textView.setText(categoryList.get(i).getEntTypeName());
            if (i==0){
                textView.setTextColor(Color.RED);
            }
            holder.title.addView(textView);
            // The anonymous listener can capture only an effectively final local, so the loop
            // index is copied here.
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    // Every tab is reset to opaque dark grey 0xFF333333 before the tapped tab
                    // turns red. Exactly one tab stays highlighted.
                    for (int j=0;j<holder.title.getChildCount();j++){
                        ((TextView) holder.title.getChildAt(j)).setTextColor(0xFF333333);
                    }
                    textView.setTextColor(Color.RED);
                    // This updates the same ShopDataItemAdapter that this bind attached to
                    // shop_data, so the grid changes in place without a rebind.
                    shopDataItemAdapter.setShopList(categoryList.get(finalI).getShopList());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Any non-empty list gives exactly one row.
        return categoryList == null || categoryList.isEmpty() ? 0 : 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView shop_data;
        private LinearLayout title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            shop_data = itemView.findViewById(R.id.shop_data);
        }
    }

    /**
     * The id argument is an int here, while ShopDataItemAdapter's interface of the same name
     * passes a String.
     */
    public interface setItemOnclickListener {
        void onItemClick(int id, String entTypeCode, String type);

    }

    public void initItemOnclickListener(setItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }
}
