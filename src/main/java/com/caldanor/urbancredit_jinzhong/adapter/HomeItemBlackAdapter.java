/*
 * Lists dishonest-debtor rows (DishonestCivilDebtorBean.RowsBean) in the shared homeitem layout,
 * showing object name, company name and affirmation time. setList replaces the data and addList
 * appends more rows, and each is followed by a full refresh. Tapping a row starts
 * BlackItemDetailsActivity with the whole row bean under the "RowsBean" extra. The type given to
 * the constructor is stored but not read by any method here.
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
import com.caldanor.urbancredit_jinzhong.model.bean.DishonestCivilDebtorBean;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.BlackItemDetailsActivity;

import java.util.List;

public class HomeItemBlackAdapter extends RecyclerView.Adapter<HomeItemBlackAdapter.ViewHolder> {


    private String type;
    private List<DishonestCivilDebtorBean.RowsBean> lists;
    private Context context;

    /**
     * Starts with no list, so getItemCount reports 0 until setList supplies one. addList appends
     * to that list, so setList must come first.
     */
    public HomeItemBlackAdapter(Context context, String type) {
        this.type = type;
        this.context = context;
    }

    public void setList(List<DishonestCivilDebtorBean.RowsBean> lists) {
        this.lists = lists;
        // A full refresh is used because the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }

    public void addList(List<DishonestCivilDebtorBean.RowsBean> lists) {
        // Appends into the list object passed to setList, so the caller's list grows too and must
        // be mutable.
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
        // The shared layout has a product image that this list does not use.
        holder.imgViewProduct.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BlackItemDetailsActivity.class);
                // Sends the bean itself as an extra, which requires RowsBean to be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("RowsBean", lists.get(position));
                context.startActivity(intent);
            }
        });
        holder.textViewTitle.setText(lists.get(position).getObjectName());
        holder.textViewFuTitle.setVisibility(View.VISIBLE);
        holder.textViewFuTitle.setText(lists.get(position).getCompanyName());
        // The label is fixed text; only the value next to it comes from the row.
        holder.textViewLocation.setText("认定时间:");

        holder.textViewProductPrice.setText(lists.get(position).getAffirmationTimeText());

    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setList, counts as empty.
        return lists == null ? 0 : lists.size();
    }

    /**
     * Looks up the layout's views once per holder, so binding only sets their text and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgViewProduct;
        private TextView textViewTitle;
        private TextView textViewFuTitle;
        private TextView textViewLocation;
        private TextView textViewProductPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewFuTitle = itemView.findViewById(R.id.textViewFuTitle);
            textViewLocation = itemView.findViewById(R.id.textViewLocation);
            textViewProductPrice = itemView.findViewById(R.id.textViewProductPrice);
        }
    }
}
