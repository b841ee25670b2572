/*
 * Shows news titles as a flipping one-line marquee inside a vlayout DelegateAdapter, next to a
 * separate tap target for the credit-dynamic listener. setHorseData keeps the bean list, copies
 * each title in order into claim_text and triggers a rebind. onBindViewHolder then builds a
 * SimpleMF from those titles and starts flipping. Because both lists share index order, a tapped
 * marquee position maps back to its bean, whose title and id open WebActivity.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯
 */
public class MarqueeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Titles taken from homeHorseList in the same order. It stays null until setHorseData runs,
     * and onBindViewHolder treats null like an empty list.
     */
    List<String> claim_text;
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Source beans for the marquee. Tap positions index into this list, so it must keep the same
     * order and size as claim_text.
     */
    private List<NewsDataBean.DataBean.ListBean> homeHorseList;
    private CreditDynamicListener creditDynamicListener;

    public MarqueeAdapter(Context context, LayoutHelper mHelper) {
        this.mContext = context;
        this.mHelper = mHelper;
    }

    /**
     * The list must be non-null, since its size is read at once. For example, three beans yield
     * claim_text holding their three titles at indexes 0 to 2, and then the single row is rebound.
     */
    public void setHorseData(List<NewsDataBean.DataBean.ListBean> homeHorseList) {
        this.homeHorseList = homeHorseList;
        claim_text = new ArrayList<>();
        for (int i = 0; i < homeHorseList.size(); i++) {
            claim_text.add(homeHorseList.get(i).getTitle());
        }
        notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_marquee_item, parent, false);
        return new HomeMarQueeViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeMarQueeViewHolder marqueeViewHolder = (HomeMarQueeViewHolder) holder;
        // Taps on XinYongD are passed to the listener registered through setCreditDynamicListener.
        marqueeViewHolder.XinYongD.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                creditDynamicListener.openCreditDynamic ();
            }
        });

        // The marquee is shown and started only when there is at least one title. With no data it
        // is stopped and hidden, so no earlier title stays to be tapped.
        if (claim_text != null && claim_text.size() > 0) {
            marqueeViewHolder.textViewCoinInfo.setVisibility(View.VISIBLE);
            marqueeViewHolder.rl_ViewCoinInfo.setVisibility(View.VISIBLE);
            // A new factory is built on every bind, so each rebind replaces the marquee's items
            // with the current claim_text.
            SimpleMF<String> marqueeFactory = new SimpleMF<String>(mContext);
            marqueeFactory.setData(claim_text);
            marqueeViewHolder.textViewCoinInfo.setMarqueeFactory(marqueeFactory);
            // The flip interval is in milliseconds, so each title stays for 3.5 seconds before the
            // next one flips in.
            marqueeViewHolder.textViewCoinInfo.setFlipInterval(3500);
            marqueeViewHolder.textViewCoinInfo.startFlipping();
            marqueeViewHolder.textViewCoinInfo.setOnItemClickListener(new OnItemClickListener<TextView, String>() {

                @Override
                public void onItemClickListener(TextView mView, String mData, int mPosition) {

                    // The detail page opens only when ButtonUtil.isFastClick() returns false.
                    if (!ButtonUtil.isFastClick()) {
                        Intent mIntent = new Intent();
                        // mPosition is the index of the tapped title in claim_text, which matches
                        // the bean at the same index in homeHorseList. Tapping the second title
                        // sends the second bean's title and id.
                        mIntent.putExtra("title", homeHorseList.get(mPosition).getTitle());
                        mIntent.putExtra("id", homeHorseList.get(mPosition).getId());
                        mIntent.putExtra("newtype",  "2");
                        mIntent.setClass(mContext, WebActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            });
        } else {
            marqueeViewHolder.textViewCoinInfo.stopFlipping();
            marqueeViewHolder.rl_ViewCoinInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Exactly one row, however many titles exist; the titles rotate inside it rather than
        // forming separate rows.
        return 1;
    }
    public void setCreditDynamicListener(CreditDynamicListener creditDynamicListener) {
        this.creditDynamicListener = creditDynamicListener;
    }

    public interface CreditDynamicListener {
        public void openCreditDynamic();
    }
}
