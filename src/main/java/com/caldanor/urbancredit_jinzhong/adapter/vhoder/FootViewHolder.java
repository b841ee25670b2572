package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * The list footer: shows whether more rows are loading or the list has ended.
 */
public class FootViewHolder extends RecyclerView.ViewHolder {
    /** More rows are being loaded (the adapters' initial value). */
    public static final int LOADING = 0;
    /** Loading finished; the footer is hidden. */
    public static final int LOADING_COMPLETE = 1;
    /** No more rows. */
    public static final int LOADING_END = 2;

    private TextView textViewFoot;

    public FootViewHolder(View itemView) {
        super(itemView);
        textViewFoot = itemView.findViewById(R.id.textViewFoot);
    }

    public void setLoadingState(int loadingState) {
        switch (loadingState) {
            case LOADING:
                textViewFoot.setVisibility(View.VISIBLE);
                textViewFoot.setText("正在加载...");
                break;
            case LOADING_END:
                textViewFoot.setVisibility(View.VISIBLE);
                textViewFoot.setText("没有更多了");
                break;
            default:
                textViewFoot.setVisibility(View.GONE);
                break;
        }
    }
}
