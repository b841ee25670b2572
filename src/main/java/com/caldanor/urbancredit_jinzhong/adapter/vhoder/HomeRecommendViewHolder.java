package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeDataBean;

/**
 * A recommended row; relTab is the section title the adapter shows above the first row only.
 */
public class HomeRecommendViewHolder extends RecyclerView.ViewHolder {
    public View relTab;
    private TextView textViewRecommendName;

    public HomeRecommendViewHolder(View itemView) {
        super(itemView);
        relTab = itemView.findViewById(R.id.relTab);
        textViewRecommendName = itemView.findViewById(R.id.textViewRecommendName);
    }

    /**
     * Lists the names of the bean's home modules.
     */
    public void setItemData(HomeDataBean homeDataBean) {
        StringBuilder names = new StringBuilder();
        if (homeDataBean != null && homeDataBean.getHomeManageList() != null) {
            for (HomeDataBean.HomeManageListBean item : homeDataBean.getHomeManageList()) {
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(item.getType());
            }
        }
        textViewRecommendName.setText(names.toString());
    }
}
