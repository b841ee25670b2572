/*
 * Shows records on the shared homeitem layout in a list that setList replaces and addList extends,
 * and both redraw every row. Each bind hides the layout's picture, fills the title, location and
 * price views from getCfXdrMc, getCfXdrShxym and getCfJdrqText, and sets a tap that starts the
 * detail screen for that record. The rows depend on the Context passed to the constructor, which
 * is also used to start that screen.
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
import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataOneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政处罚(法人) rows on the shared homeitem layout. A tap opens HomeItemDetailsActivity with an empty
 * type, which loads the penalty record from the "url" path by id.
 */
public class SuangOneAdapter extends RecyclerView.Adapter<SuangOneAdapter.ViewHolder> {

    private List<HomeTapViewPageDataOneBean.RowsBean> lists = new ArrayList<>();
    private Context context;

    public SuangOneAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<HomeTapViewPageDataOneBean.RowsBean> lists) {
        // Copies the incoming list, so addList can append to the adapter's own list without
        // touching the caller's.
        this.lists = new ArrayList<>(lists);
        notifyDataSetChanged();
    }

    public void addList(List<HomeTapViewPageDataOneBean.RowsBean> lists) {
        // Appends in place. The full notifyDataSetChanged then rebinds every row, not only the new
        // ones.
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
        final HomeTapViewPageDataOneBean.RowsBean item = lists.get(position);
        // The shared layout has a picture slot these rows don't use, so it is hidden on every
        // bind. That also covers a recycled view.
        holder.imgViewProduct.setVisibility(View.GONE);
        holder.textViewTitle.setText(item.getCfXdrMc());
        // A null value shows only the label, instead of the text "null" that string concatenation
        // would produce.
        holder.textViewLocation.setText("统一社会信用代码:" + (item.getCfXdrShxym() == null ? "" : item.getCfXdrShxym()));
        holder.textViewProductPrice.setText(item.getCfJdrqText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are the contract with HomeItemDetailsActivity. Changing a key here
                // without changing it on the reading side loses that value. The id comes from the
                // row that was bound, which was captured as a final local.
                Intent intent = new Intent(context, HomeItemDetailsActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("url", "api/doublepublicity/xzcf/fr/info");
                intent.putExtra("title", "行政处罚详情");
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
