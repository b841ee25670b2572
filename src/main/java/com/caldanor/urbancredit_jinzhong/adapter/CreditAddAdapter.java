/*
 * Lists CreditAddBean entries in rows that reuse the homeitem layout. Each row hides the image and
 * subtitle and fills the title, source and time from the bean's news name, news source and news
 * time. Tapping a row opens CreditAddDetailsActivity for that row's bean. setList stores the given
 * list reference and addList appends to the stored list; both refresh every row with
 * notifyDataSetChanged.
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
import com.caldanor.urbancredit_jinzhong.model.bean.CreditAddBean;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.CreditAddDetailsActivity;

import java.util.List;

public class CreditAddAdapter extends RecyclerView.Adapter<CreditAddAdapter.ViewHolder> {

    /**
     * Has no initial value and stays null until setList is called; getItemCount reports 0 rows in
     * the meantime.
     */
    private List<CreditAddBean> lists;
    private Context context;

    public CreditAddAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CreditAddBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void addList(List<CreditAddBean> lists){
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The image is hidden on every bind, so a recycled holder never shows an image in this
        // list.
        holder.imgViewProduct.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to pick the bean for the details screen.
                Intent intent = new Intent(context, CreditAddDetailsActivity.class);
                // The bean is passed under the "CreditAddBean" key as a Serializable.
                intent.putExtra("CreditAddBean", lists.get(position));
                context.startActivity(intent);
            }
        });

        holder.textViewTitle.setText(lists.get(position).getNewsName());

        // The subtitle view exists in the shared layout but stays hidden for these entries.
        holder.textViewFuTitle.setVisibility(View.GONE);

        holder.textViewLocation.setText(lists.get(position).getNewsSource());
        holder.textViewProductPrice.setText(lists.get(position).getNewsTime());
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    /**
     * Also looks up textViewFuTitle so that the subtitle can be hidden during binding.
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
