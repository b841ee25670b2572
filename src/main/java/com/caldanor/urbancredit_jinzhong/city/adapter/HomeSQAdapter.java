/*
 * Supplies one fixed image section to a vlayout DelegateAdapter page. The layout helper passed to
 * the constructor is returned from onCreateLayoutHelper, so the delegate layout uses it to place
 * this section. onCreateViewHolder inflates home_sq_layout into a HomeSQBannerViewHolder, and
 * onBindViewHolder loads a bundled drawable into it. What gets bound never depends on position or
 * stored data.
 */
package com.caldanor.urbancredit_jinzhong.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.city.adapter.viewholder.HomeSQBannerViewHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.BannerDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HorseDataBean;

import java.util.ArrayList;
import java.util.List;

public class HomeSQAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    List<String> claim_text=new ArrayList<>();
    private List<HorseDataBean> homeDataBean;
    public String  claim_url;
    private String isCertification;
    private List<BannerDataBean> img_hot_info;
    private CreditDynamicListener creditDynamicListener;

    public HomeSQAdapter(Context context, LinearLayoutHelper mRecommendHelper) {
        this.mContext = context;
        mHelper = mRecommendHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the same LinearLayoutHelper instance every time, the one supplied at
        // construction.
        return mHelper;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_sq_layout, parent, false);
        return new HomeSQBannerViewHolder(mItem);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HomeSQBannerViewHolder.
        HomeSQBannerViewHolder homeBannerViewHolder = (HomeSQBannerViewHolder) holder;

        // Loads a local drawable resource, not a URL. A default image serves as both placeholder
        // and error image, and the result cross-fades in.
        GlideApp.with(mContext)
                .load(R.drawable.cxsq)
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(homeBannerViewHolder.home_image);
    }

    public void setCreditDynamicListener(CreditDynamicListener listener){
        this.creditDynamicListener=listener;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so this section appears once no matter what data the fields
        // hold.
        return 1;
    }

    public interface CreditDynamicListener{
        void openCreditDynamic();
    }
}
