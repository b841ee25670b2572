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
 * An app found by a search: its name; a tap opens the app's page.
 */
public class CategoryAppSearchViewHolder extends RecyclerView.ViewHolder {
    private TextView textViewAppName;
    /**
     * Public so code outside the holder can reach the bottom divider; this holder never changes
     * it.
     */
    public View lineBottom;

    public CategoryAppSearchViewHolder(View itemView) {
        super(itemView);
        textViewAppName = itemView.findViewById(R.id.textViewAppName);
        lineBottom = itemView.findViewById(R.id.lineBottom);
    }

    public void setItemData(final NewsItemBean item) {
        textViewAppName.setText(item.name);
        // The listener captures item, and each bind replaces the previous one, so a recycled row
        // always opens the item bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick() || StringUtils.isEmpty(item.url)) {
                    return;
                }
                if (!item.url.startsWith("http://") && !item.url.startsWith("https://")) {
                    CategoryAppItemViewHolder.openApp(itemView.getContext(), item.url);
                    return;
                }
                // The web page gets the item name as the extra "title" and the url as the extra
                // "url".
                Intent intent = new Intent(itemView.getContext(), WebUrlActivity.class);
                intent.putExtra("title", item.name);
                intent.putExtra("url", item.url);
                itemView.getContext().startActivity(intent);
            }
        });
    }
}
