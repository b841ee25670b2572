/*
 * Lists legal-person records, one row per ServiceLegalPersonBean.RowsBean, showing the company
 * name and its unified social credit code. Clicks are not handled here. Each row passes the
 * clicked view and its position to the OnItemClickListener set by the owner, which looks up the
 * record itself. The list given at construction is read directly, so changes the caller makes show
 * after a notify call.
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
import com.caldanor.urbancredit_jinzhong.model.bean.ServiceLegalPersonBean;

import java.util.ArrayList;

public class LegalPersonAdapter extends RecyclerView.Adapter<LegalPersonAdapter.LegalPersonHolder> {
    private Context mContext;

    /**
     * The caller's own list, which must be non-null because getItemCount reads its size.
     */
    private ArrayList<ServiceLegalPersonBean.RowsBean> list;
    private OnItemClickListener mOnItemClickListener;

    public LegalPersonAdapter(Context mContext, ArrayList<ServiceLegalPersonBean.RowsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    /**
     * Must be called before any row is clicked, because the row listener calls it without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public LegalPersonHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new LegalPersonHolder(LayoutInflater.from(mContext).inflate(R.layout.item_legal_person, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LegalPersonHolder holder, final int position) {

        holder.item_title.setText(list.get(position).getQymc());
        // The label prefix is fixed text; only the code comes from the record.
        holder.item_content.setText("社会统一信用代码:" + list.get(position).getTyshxydm());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, which the owner uses as an index into
                // the constructor's list.
                mOnItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LegalPersonHolder extends RecyclerView.ViewHolder {

        private TextView item_title;
        /**
         * Looked up but not set during binding, so it shows whatever the layout defines.
         */
        private TextView item_rightTitle;
        private TextView item_content;

        public LegalPersonHolder(@NonNull View itemView) {
            super(itemView);
            item_title = itemView.findViewById(R.id.item_title);
            item_rightTitle = itemView.findViewById(R.id.item_rightTitle);
            item_content = itemView.findViewById(R.id.item_content);
        }
    }

    /**
     * Receives row taps. The position argument indexes the list passed to the constructor.
     */
    public interface OnItemClickListener {
        /**
         * item点击监听事件
         *
         * @param view
         * @param position 条目集合索引
         */
        void onItemClick(View view, int position);
    }

}
