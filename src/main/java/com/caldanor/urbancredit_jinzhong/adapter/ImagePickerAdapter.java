/*
 * Shows the chosen images as a grid. While fewer than maxImgCount are chosen, one extra trailing
 * cell acts as the add button. The adapter keeps its own copy of the list, written through
 * setImages and read back through getImages, and a tap reports either the image's index or
 * IMAGE_ITEM_ADD.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldanor.urbancredit_jinzhong.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择网格：已选图片，再加一个“添加”格（未到上限时）；点“添加”格时回调的位置为 -1。
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    /**
     * The value is negative, so it can never clash with an image index, which starts at 0.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int maxImgCount;
    private List<ImageItem> mData;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given list, so later changes to the caller's list and to the adapter's list don't
     * affect each other. A null list gives a grid that holds only the add cell, as long as
     * maxImgCount is above 0.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a fresh copy, so callers can't change the shown images except through setImages.
     */
    public List<ImageItem> getImages() {
        return new ArrayList<>(mData);
    }

    private boolean showAdd() {
        return mData.size() < maxImgCount;
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 9 and 3 images the count is 4, and position 3 is the add cell. With 9
        // images the count stays 9 and no add cell appears. With maxImgCount 0 the add cell is
        // never shown.
        return mData.size() + (showAdd() ? 1 : 0);
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectedPicViewHolder holder, int position) {
        // Any position past the last image is the add cell, which matches the one extra slot that
        // getItemCount adds.
        if (position >= mData.size()) {
            holder.iv_img.setImageResource(R.drawable.selector_image_add);
        } else {
            ImageItem item = mData.get(position);
            Glide.with(mContext).load(item.path == null ? null : new File(item.path)).into(holder.iv_img);
        }
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // The position is read at tap time, not taken from the bind, so the reported index
                // follows changes made after the cell was bound.
                int pos = holder.getAdapterPosition();
                listener.onItemClick(v, pos >= mData.size() ? IMAGE_ITEM_ADD : pos);
            }
        });
    }

    static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }
}
