/*
 * Shows credit score entries in rows from creditscore_item. Each row has a name, a numeric score,
 * a small icon chosen by the sign of the score, and a rounded background image chosen by row
 * position; Glide loads both images from fixed remote addresses and falls back to an error
 * drawable when a load fails. setList replaces the list and addList appends to it, and both call
 * notifyDataSetChanged.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.annotation.SuppressLint;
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
import com.caldanor.urbancredit_jinzhong.model.bean.CreditScoreListBean;
import com.caldanor.urbancredit_jinzhong.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class CreditScoreAdapter extends RecyclerView.Adapter<CreditScoreAdapter.ViewHolder> {

    /**
     * Starts as an empty list so addList can append before setList; after setList the adapter
     * holds the caller's list object itself.
     */
    private List<CreditScoreListBean> lists = new ArrayList<>();
    private Context context;

    public CreditScoreAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CreditScoreListBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public int getListSize() {
        return lists == null ? 0 : lists.size();
    }

    public void addList(List<CreditScoreListBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creditscore_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.textViewTitle.setText(lists.get(position).getName());
        // Appending "" turns the score into text; passing the number directly to setText would
        // select the int overload, which treats it as a string resource id.
        holder.textViewProductPrice.setText(lists.get(position).getCreditScore() + "");

        // Scores above 0 get the bonus icon, while 0 and negative scores get the reduction icon.
        // skipMemoryCache(false) keeps Glide's memory cache in use for these images.
        if (lists.get(position).getCreditScore() > 0) {
            //加分
            GlideApp.with(context)
                    .load("https://images.credit-assets.example/app/image/HomePage/BonusPoints.png")
                    .skipMemoryCache(false)
                    .error(R.drawable.custom_recycler_view_failed_img)
                    .into(holder.imageViewLocation);
        } else {
            //减分
            GlideApp.with(context)
                    .load("https://images.credit-assets.example/app/image/HomePage/ReductionPoints.png")
                    .skipMemoryCache(false)
                    .error(R.drawable.custom_recycler_view_failed_img)
                    .into(holder.imageViewLocation);
        }

        // The background cycles through four images by position modulo 4: positions 0, 4 and 8 use
        // the first, positions 1, 5 and 9 the second, and so on. For example, position 6 gives 6 %
        // 4 = 2 and takes the third branch. Adapter positions are never negative, so one branch
        // always runs and a recycled holder's background is always replaced. Each image is rounded
        // by GlideRoundTransform with the value 10.
        if (position % 4 == 0) {
            GlideApp.with(context)
                    .load("https://images.credit-assets.example/app/image/HomePage/basedCreditCell.png")
                    .skipMemoryCache(false)
                    .transform(new GlideRoundTransform(context, 10))
                    .error(R.drawable.custom_recycler_view_failed_img)
                    .into(holder.imgViewProduct);

        } else if (position % 4 == 1) {
            GlideApp.with(context)
                    .load("https://images.credit-assets.example/app/image/HomePage/GoodCreditCell.png")
                    .skipMemoryCache(false)
                    .transform(new GlideRoundTransform(context, 10))
                    .error(R.drawable.custom_recycler_view_failed_img)
                    .into(holder.imgViewProduct);

        } else if (position % 4 == 2) {
            GlideApp.with(context)
                    .load("https://images.credit-assets.example/app/image/HomePage/badCreditCell.png")
                    .skipMemoryCache(false)
                    .transform(new GlideRoundTransform(context, 10))
                    .error(R.drawable.custom_recycler_view_failed_img)
                    .into(holder.imgViewProduct);
        } else if (position % 4 == 3) {
            GlideApp.with(context)
                    .load("https://images.credit-assets.example/app/image/HomePage/additionalCreditCell.png")
                    .skipMemoryCache(false)
                    .transform(new GlideRoundTransform(context, 10))
                    .error(R.drawable.custom_recycler_view_failed_img)
                    .into(holder.imgViewProduct);
        }
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    /**
     * Caches the name text, score text, sign icon and background image views by id when the holder
     * is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgViewProduct;
        private TextView textViewTitle;
        private ImageView imageViewLocation;
        private TextView textViewProductPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            imageViewLocation = itemView.findViewById(R.id.imageViewLocation);
            textViewProductPrice = itemView.findViewById(R.id.textViewProductPrice);
        }
    }
}
