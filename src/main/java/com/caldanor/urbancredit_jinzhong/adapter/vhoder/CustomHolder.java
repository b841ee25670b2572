package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of CustomAdapter: subclasses bind one item in setData; a tap on the row goes to the
 * listener the adapter sets.
 */
public abstract class CustomHolder<T> extends RecyclerView.ViewHolder {

    public interface OnViewClickListener {
        void onViewClick(View view);
    }

    public CustomHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T data, int position);

    public void setOnItemClickListener(final OnViewClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClick(v);
                }
            }
        });
    }
}
