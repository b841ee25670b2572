/*
 * Binds one news item to a row by copying name, ts_type and time into three text views. A tap
 * opens the item's url in WebUrlActivity with the name as the page title. Unlike the search row,
 * every non-empty url goes to the web page, whatever its scheme.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.WebUrlActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.NewsItemBean;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

/**
 * A news row: title, type and time; a tap opens the article's page.
 */
public class CreditNewsItemViewHolder extends RecyclerView.ViewHolder {
    private TextView textViewNewsTitle;
    private TextView textViewNewsType;
    private TextView textViewNewsTime;

    public CreditNewsItemViewHolder(View itemView) {
        super(itemView);
        textViewNewsTitle = itemView.findViewById(R.id.textViewNewsTitle);
        textViewNewsType = itemView.findViewById(R.id.textViewNewsType);
        textViewNewsTime = itemView.findViewById(R.id.textViewNewsTime);
    }

    public void setItemData(final NewsItemBean item) {
        textViewNewsTitle.setText(item.name);
        textViewNewsType.setText(item.ts_type);
        textViewNewsTime.setText(item.time);
        // Set again on every bind so that a recycled row opens the item bound last, not the one it
        // first showed.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when ButtonUtil.isFastClick reports a repeat, or when the url
                // is empty and there would be nothing to load.
                if (ButtonUtil.isFastClick() || StringUtils.isEmpty(item.url)) {
                    return;
                }
                Intent intent = new Intent(itemView.getContext(), WebUrlActivity.class);
                intent.putExtra("title", item.name);
                intent.putExtra("url", item.url);
                itemView.getContext().startActivity(intent);
            }
        });
    }
}
