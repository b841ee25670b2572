/*
 * Shows a list of strings as tappable rows in a RecyclerView, one item_dialog row per string, and
 * reports each tap through a listener registered with setOnItemClickListener. The constructor
 * keeps a reference to the caller's list rather than a copy, so the caller's later changes to it
 * show after a notify call.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;

import java.util.ArrayList;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.DialogViewHolder> {

    private Context mContext;
    private ArrayList<String> list;


    /**
     * Row tap callback. It must be set before any row is tapped, because the click handler calls
     * it directly.
     */
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 点击Item监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public DialogAdapter(Context context, ArrayList<String> data) {
        list = data;
        this.mContext = context;
    }


    @NonNull
    @Override

    public DialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog, null);

        return new DialogViewHolder(view);

    }



    @Override

    public void onBindViewHolder(@NonNull DialogViewHolder holder, int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when the row was bound, not one read
                // again at tap time.
                mOnItemClickListener.onItemClick(v, position);
            }
        });

        // The row's text is the string at the same index in the list.
        holder.item_text.setText(list.get(position));
    }



    @Override

    public int getItemCount() {
        return list.size();

    }



    public class DialogViewHolder extends RecyclerView.ViewHolder {
        public TextView item_text;
        public DialogViewHolder(@NonNull View itemView) {
            super(itemView);
            item_text = itemView.findViewById(R.id.item_text);
        }
    }

}
