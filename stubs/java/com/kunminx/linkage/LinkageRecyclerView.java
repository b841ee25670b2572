// Stand-in for com.kunminx.linkage.LinkageRecyclerView (LinkageRecyclerView library, not served):
// the group headers in a narrow list on the left, the headers with their items in a list on the
// right; tapping a group scrolls the right list to that group's header.
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.bean.DefaultGroupedItem;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView extends LinearLayout {

    private final RecyclerView mPrimary;
    private final RecyclerView mSecondary;

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPrimary = new RecyclerView(context);
        mPrimary.setLayoutManager(new LinearLayoutManager(context));
        mPrimary.setBackgroundColor(0xFFF0F0F0);
        addView(mPrimary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mSecondary = new RecyclerView(context);
        mSecondary.setLayoutManager(new LinearLayoutManager(context));
        addView(mSecondary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
    }

    public void init(final List<DefaultGroupedItem> linkageItems) {
        final List<String> groups = new ArrayList<>();
        final List<Integer> headerPositions = new ArrayList<>();
        for (int i = 0; i < linkageItems.size(); i++) {
            if (linkageItems.get(i).isHeader) {
                groups.add(linkageItems.get(i).header);
                headerPositions.add(i);
            }
        }
        mPrimary.setAdapter(new TextAdapter() {
            @Override
            public int getItemCount() {
                return groups.size();
            }

            @Override
            void bind(TextView view, final int position) {
                view.setText(groups.get(position));
                // Linking runs one way here: a tap on a group scrolls the right list so that
                // group's header sits at the top. Unlike the library, scrolling the right list
                // never marks or selects the matching group on the left.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LinearLayoutManager) mSecondary.getLayoutManager())
                                .scrollToPositionWithOffset(headerPositions.get(position), 0);
                    }
                });
            }
        });
        mSecondary.setAdapter(new TextAdapter() {
            @Override
            public int getItemCount() {
                return linkageItems.size();
            }

            @Override
            void bind(TextView view, int position) {
                DefaultGroupedItem item = linkageItems.get(position);
                if (item.isHeader) {
                    view.setText(item.header);
                    view.setBackgroundColor(0xFFE0E0E0);
                } else {
                    view.setText(item.info.getTitle() + "\n" + item.info.getContent());
                    view.setBackgroundColor(0xFFFFFFFF);
                }
            }
        });
    }

    private abstract static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        abstract void bind(TextView view, int position);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(24, 24, 24, 24);
            view.setTextColor(0xFF333333);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bind((TextView) holder.itemView, position);
        }
    }
}
