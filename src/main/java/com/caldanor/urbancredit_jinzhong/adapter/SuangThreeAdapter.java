/*
 * Lists records on the shared homeitem layout. setList swaps in a copy of a new list, addList
 * appends to it, and both trigger a full redraw. A bind hides the unused picture view and puts
 * getXkXdrMc, the 许可内容 label with getXkNr, and getXkJdrqText into the title, location and price
 * views. A tap starts the detail screen with the constructor's Context.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.HomeItemDetailsActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataThreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政许可(自然人) rows on the shared homeitem layout. A tap opens HomeItemDetailsActivity with type "5",
 * which loads the licence record from the "url" path by id.
 */
public class SuangThreeAdapter extends RecyclerView.Adapter<SuangThreeAdapter.ViewHolder> {

    private List<HomeTapViewPageDataThreeBean.RowsBean> lists = new ArrayList<>();
    private Context context;

    public SuangThreeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<HomeTapViewPageDataThreeBean.RowsBean> lists) {
        // Takes a copy, so appending through addList never changes the list the caller passed in.
        this.lists = new ArrayList<>(lists);
        notifyDataSetChanged();
    }

    public void addList(List<HomeTapViewPageDataThreeBean.RowsBean> lists) {
        // The list grows in place, and every row is rebound afterwards, not only the added ones.
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HomeTapViewPageDataThreeBean.RowsBean item = lists.get(position);
        // The picture view stays hidden for this row type, and this is set again on each bind so
        // recycled views stay hidden as well.
        holder.imgViewProduct.setVisibility(View.GONE);
        holder.textViewTitle.setText(item.getXkXdrMc());
        // When getXkNr is null the label stands alone, instead of showing "null" after it.
        holder.textViewLocation.setText("许可内容:" + (item.getXkNr() == null ? "" : item.getXkNr()));
        holder.textViewProductPrice.setText(item.getXkJdrqText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type "5" tells this row type apart from the other adapters that open the same
                // screen. The url, title and id keys must match the names that
                // HomeItemDetailsActivity reads.
                Intent intent = new Intent(context, HomeItemDetailsActivity.class);
                intent.putExtra("type", "5");
                intent.putExtra("url", "api/doublepublicity/xzxk/zrr/info");
                intent.putExtra("title", "行政许可详情");
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgViewProduct;
        private TextView textViewTitle;
        private TextView textViewLocation;
        private TextView textViewProductPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewLocation = itemView.findViewById(R.id.textViewLocation);
            textViewProductPrice = itemView.findViewById(R.id.textViewProductPrice);
        }
    }
}
