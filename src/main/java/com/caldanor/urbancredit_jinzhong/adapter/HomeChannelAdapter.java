/*
 * Feeds one vlayout section. The caller supplies the LayoutHelper that places the cells, and
 * setRecommendedAppData replaces the names and icons and redraws. Each bind sets the name, chooses
 * how Glide loads the icon, and wires a tap to the optional IChannelClick with the bound position
 * and name.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.HomeChannelViewHolder;
import com.caldanor.urbancredit_jinzhong.contract.HomeContract;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout grid of app cells (icon and name). Names and icons are parallel lists; an icon is an
 * image URL or a drawable id written as digits. A tap reports the cell's position and name.
 */
public class HomeChannelAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    private List<String> listName = new ArrayList<>();
    private List<String> listIcon = new ArrayList<>();
    private HomeContract.IChannelClick onclickListener;

    public HomeChannelAdapter(Context context, LayoutHelper layoutHelper) {
        mContext = context;
        mHelper = layoutHelper;
    }

    public void setOnclickListener(HomeContract.IChannelClick listener) {
        onclickListener = listener;
    }

    /**
     * Keeps the given lists themselves, not copies, so a caller that changes them later must call
     * this again. A null list becomes an empty one.
     */
    public void setRecommendedAppData(List<String> names, List<String> icons) {
        listName = names == null ? new ArrayList<String>() : names;
        listIcon = icons == null ? new ArrayList<String>() : icons;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_channel_item, parent, false);
        return new HomeChannelViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeChannelViewHolder channelViewHolder = (HomeChannelViewHolder) holder;
        final String name = listName.get(position);
        channelViewHolder.textViewAppName.setText(name);
        // getItemCount counts listName only. When the icon list is shorter, the trailing cells get
        // a null icon instead of an index error, and a null icon takes the else branch below.
        String icon = position < listIcon.size() ? listIcon.get(position) : null;
        // An icon made only of digits, such as "12345", is parsed to the int 12345 and loaded as a
        // drawable resource id. Anything else, including null, goes to Glide as a string. Either
        // way app_icon_def is shown if loading fails.
        if (icon != null && icon.matches("\\d+")) {
            GlideApp.with(mContext)
                    .load(Integer.parseInt(icon))
                    .error(R.drawable.app_icon_def)
                    .into(channelViewHolder.imgAppIcon);
        } else {
            GlideApp.with(mContext)
                    .load(icon)
                    .error(R.drawable.app_icon_def)
                    .into(channelViewHolder.imgAppIcon);
        }
        // The position is copied into a final local for the listener. setRecommendedAppData
        // rebinds every cell through notifyDataSetChanged, so the captured value still matches the
        // cell after data changed that way.
        final int clickPosition = position;
        channelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickListener != null) {
                    onclickListener.onChannelClick(clickPosition, name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listName.size();
    }
}
