/*
 * Binds one category row of a larger list. The holder builds a nested four-column RecyclerView
 * once, and setItemData swaps in that category's apps. Each cell shows a name and an icon loaded
 * by Glide. A tap passes a fast-click check and then calls openApp, which maps the app's url
 * string to an activity and its extras and starts it. openApp is public and static, so other code
 * can open the same screens from a url.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.ChengNuoListActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CreditDynamicViewPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.DissentAndRepairActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LegalPersonActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.NewsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.RedAndBlackPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.TapViewPageActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.CategroBean;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.TwoPublicityViewPageActivity;
import com.caldanor.urbancredit_jinzhong.utils.ButtonUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps of one category as a four-column grid. A tap opens the app's screen, chosen by the
 * app's "native-..." url; the extras are the ones the home grid passes for the same screens.
 */
public class CategoryAppItemViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerViewApps;
    private AppsAdapter appsAdapter;

    public CategoryAppItemViewHolder(View itemView) {
        super(itemView);
        recyclerViewApps = itemView.findViewById(R.id.recyclerViewApps);
        recyclerViewApps.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        // With nested scrolling off, scroll gestures on the grid don't start nested scrolling with
        // the outer list.
        recyclerViewApps.setNestedScrollingEnabled(false);
        // Each holder gets one adapter for its whole life. A recycled holder only receives new
        // apps through setItemData.
        appsAdapter = new AppsAdapter();
        recyclerViewApps.setAdapter(appsAdapter);
    }

    public void setItemData(CategroBean.AppsListBeanX appsListBeanX) {
        List<CategroBean.AppsListBean> apps = appsListBeanX.getAppsList();
        // A category with a null app list shows an empty grid instead of failing.
        appsAdapter.setApps(apps == null ? new ArrayList<CategroBean.AppsListBean>() : apps);
    }

    /** Opens the screen of a "native-..." app address; false when the address names none. */
    public static boolean openApp(Context context, String appUrl) {
        // A null url is treated as empty, which falls to the default branch and returns false
        // without starting anything.
        String url = appUrl == null ? "" : appUrl;
        Intent intent = new Intent();
        switch (url) {
            case "native-dynamic":
                intent.setClass(context, CreditDynamicViewPageActivity.class);
                intent.putExtra("title", "信用动态");
                break;
            case "native-policy":
                intent.setClass(context, CreditDynamicViewPageActivity.class);
                intent.putExtra("title", "政策法规");
                break;
            case "native-standard":
                intent.setClass(context, NewsActivity.class);
                intent.putExtra("title", "标准规范");
                intent.putExtra("columnCode", "top_bzgf");
                break;
            case "native-chengNuo":
                intent.setClass(context, ChengNuoListActivity.class);
                break;
            // Both addresses share one branch. With no stored account id, the user goes to
            // LoginActivity with no extras. With an id, the repair flag picks the titles and the
            // type. For example, "native-repair" with an id set gives title 信用修复, childtitle
            // 信用修复详情, type "repair", and the id as userId.
            case "native-objection":
            case "native-repair":
                if (StringUtils.isEmpty(KernelApplication.getAcId())) {
                    intent.setClass(context, LoginActivity.class);
                } else {
                    boolean repair = "native-repair".equals(url);
                    intent.setClass(context, DissentAndRepairActivity.class);
                    intent.putExtra("title", repair ? "信用修复" : "信用异议");
                    intent.putExtra("childtitle", repair ? "信用修复详情" : "信用异议详情");
                    intent.putExtra("type", repair ? "repair" : "dissent");
                    intent.putExtra("userId", KernelApplication.getAcId());
                }
                break;
            case "native-legal":
                intent.setClass(context, LegalPersonActivity.class);
                break;
            case "native-cshow":
                intent.setClass(context, TapViewPageActivity.class);
                // Here type is the int 1, not a string, so the target screen has to read it as an
                // int extra.
                intent.putExtra("type", 1);
                break;
            case "native-redAndBlack":
                intent.setClass(context, RedAndBlackPageActivity.class);
                break;
            case "native-public":
                intent.setClass(context, TwoPublicityViewPageActivity.class);
                break;
            // An unknown url starts nothing, and the caller gets false to decide what to do.
            default:
                return false;
        }
        // Every matched case sets a class, so startActivity only runs with an explicit target.
        context.startActivity(intent);
        return true;
    }

    /**
     * Adapter for the nested grid. It reuses the home grid's cell layout and
     * HomeChannelViewHolder, so the cells look the same as the home grid's.
     */
    private static class AppsAdapter extends RecyclerView.Adapter<HomeChannelViewHolder> {
        private List<CategroBean.AppsListBean> apps = new ArrayList<>();

        void setApps(List<CategroBean.AppsListBean> apps) {
            // Keeps the list as given, not a copy. setItemData never passes null here.
            this.apps = apps;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public HomeChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_channel_item, parent, false);
            return new HomeChannelViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull HomeChannelViewHolder holder, int position) {
            final CategroBean.AppsListBean app = apps.get(position);
            final Context context = holder.itemView.getContext();
            holder.textViewAppName.setText(app.getName());
            GlideApp.with(context)
                    .load(app.getPicUrl())
                    .error(R.drawable.app_icon_def)
                    .into(holder.imgAppIcon);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that ButtonUtil.isFastClick reports as too quick is dropped. An
                    // unknown url makes openApp return false, so such a tap has no visible effect.
                    if (!ButtonUtil.isFastClick()) {
                        openApp(context, app.getUrl());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
