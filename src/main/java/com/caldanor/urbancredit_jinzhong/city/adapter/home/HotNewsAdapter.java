/*
 * Shows a vlayout section made of a header row followed by one row per news item. Row 0 uses the
 * adapter_title_item layout and the remaining rows use adapter_hot_news_item. Row p shows newsList
 * element p-1. Taps on either kind of row go to the listener set with initItemOnclickListener: the
 * header calls openCreditDynamic and news rows call onItemClick. With no listener set, taps do
 * nothing.
 */
package com.caldanor.urbancredit_jinzhong.city.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.List;

public class HotNewsAdapter extends DelegateAdapter.Adapter<HotNewsAdapter.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mConext;
    private List<NewsDataBean.DataBean.ListBean> newsList;
    /**
     * This field is optional; every use in the click handlers checks it for null first.
     */
    private HotNewsAdapter.setHotNewsItemOnclickListener itemOnclickListener;


    public HotNewsAdapter(Context context, LinearLayoutHelper linearHelper) {
        this.mConext = context;
        this.mHelper = linearHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Passing null gives getItemCount zero. That hides the header as well, not just the news rows.
     */
    public void setNewsList(List<NewsDataBean.DataBean.ListBean> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem;
        // getItemViewType returns the position, so only the first row gets viewType 0 and the
        // title layout. Every other row gets the news layout.
        if (viewType == 0) {
            mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_title_item, parent, false);
        }else {
            mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_news_item, parent, false);
        }
        return new ViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //热点新闻
        if (position == 0) {
            // A tap on the header is forwarded as openCreditDynamic. Without a listener it does
            // nothing.
            holder.line_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnclickListener != null) {
                        itemOnclickListener.openCreditDynamic();
                    }
                }
            });
        }else {
            // The header takes position 0, so news indices are shifted by one. For example,
            // position 3 reads newsList element 2.
            int i=position-1;
            // A row whose image URL is null or empty collapses the image view with GONE. This
            // keeps a recycled holder from showing the previous item's picture.
            if (!StringUtils.isEmpty(newsList.get(i).getTitleImg())) {
                holder.shop_image.setVisibility(View.VISIBLE);
                // 创建圆角矩形参数
                RoundedCorners roundedCorners = new RoundedCorners(12); // 设置圆角半径
                // The image is scaled to 300×300 pixels and given corners of radius 12 pixels. If
                // loading fails, video_bg1 is shown instead.
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
                GlideApp.with(mConext).load(newsList.get(i).getTitleImg()).error(R.drawable.video_bg1).apply(options).into(holder.shop_image);// 将参数应用到加载过程中
            }else {
                holder.shop_image.setVisibility(View.GONE);
            }
            holder.shop_fen.setText(newsList.get(i).getTitle());
            holder.textViewLocation.setText(newsList.get(i).getSource());
            // trim() strips surrounding whitespace from the release time before it is shown.
            holder.textViewProductPrice.setText(newsList.get(i).getReleaseTime().trim());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns four HTML numeric entities back into characters. For example,
                    // "A&#91;1&#93;&#65288;x&#65289;" becomes "A[1](x)". Only the title passed to
                    // the listener is cleaned, while the title shown at bind time stays raw.
                    String replace_title = newsList.get(i).getTitle().replaceAll("&#91;", "[").replaceAll("&#93;", "]").replaceAll("&#65288;", "(").replaceAll("&#65289;", ")");
                    if (itemOnclickListener != null) {
                        itemOnclickListener.onItemClick(newsList.get(i).getId(), replace_title);
                    }
                }
            });
        }
    }

    /**
     * Each position gets its own view type, so holders are recycled only between rows at the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header. For example, 3 news items give 4 rows, while null gives 0.
        return newsList == null ? 0 : newsList.size() + 1;
    }

    /**
     * Binds all six fields whichever layout was inflated. onBindViewHolder touches only line_title
     * on the header row, and only the image and text views on news rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView shop_image;
        private TextView shop_fen;
        private TextView shop_title;
        private TextView textViewLocation;
        private TextView textViewProductPrice;
        private LinearLayout line_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            shop_image = itemView.findViewById(R.id.shop_image);
            shop_fen = itemView.findViewById(R.id.shop_fen);
            shop_title = itemView.findViewById(R.id.shop_title);
            line_title = itemView.findViewById(R.id.line_title);
            textViewLocation = itemView.findViewById(R.id.textViewLocation);
            textViewProductPrice = itemView.findViewById(R.id.textViewProductPrice);
        }
    }

    /**
     * onItemClick receives the item's id and its title with entities decoded. openCreditDynamic is
     * fired by the header row.
     */
    public interface setHotNewsItemOnclickListener {
        void onItemClick(String id, String title);

        void openCreditDynamic();
    }

    public void initItemOnclickListener(setHotNewsItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }
}
