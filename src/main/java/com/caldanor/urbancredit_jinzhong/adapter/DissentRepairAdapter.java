/*
 * Shows a detail page as rows built from DetailsBean entries. Entries of type "1", "2" or "3" show
 * a title above a nested attachment list, and every other entry shows a title and a text value.
 * Each image row builds a fresh DissentImageAdapter from that entry's base address and lists.
 * getItemCount also removes entries whose key and value are both empty. The backing list therefore
 * changes whenever RecyclerView asks for the count, and positions refer to the pruned list.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.model.bean.DetailsBean;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DissentRepairAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Starts empty so addList can append before setList. setList swaps in the caller's own list,
     * which getItemCount then prunes in place.
     */
    private List<DetailsBean> lists = new ArrayList<>();
    private Context context;

    public DissentRepairAdapter(Context context){
        this.context = context;
    }


    public void setList(List<DetailsBean> lists){
        this.lists = lists;
        notifyDataSetChanged();
    }


    public void addList(List<DetailsBean> lists){
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }





    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only view type 0 gets the key/value layout. Types 1, 2 and 3 all share the image layout.
        if(viewType == 0){
             view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detailsitem, parent, false);
            return new DissentRepairAdapter.ViewHolder(view);
        }else{
             view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dissent_repairim_item, parent, false);
            return new DissentRepairAdapter.ImageViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read again for this position, so the cast matches the holder that
        // onCreateViewHolder made for that type.
        if(getItemViewType(position) == 0){
            ViewHolder viewHolder = (ViewHolder) holder;
            // The key is set without an empty check, unlike the value below.
            viewHolder.text_title.setText(lists.get(position).key);
            // An empty value is cleared, so a recycled row keeps no value of an earlier row.
            viewHolder.text_content.setText("");
            if(!StringUtils.isEmpty(lists.get(position).vlaue)){
                viewHolder.text_content.setText(lists.get(position).vlaue);
            }
        }else{
            ImageViewHolder imageViewHolder = (ImageViewHolder)holder;
            imageViewHolder.text_title.setText(lists.get(position).key);
            // A new layout manager and a new adapter are made on every bind, so a reused image row
            // never keeps the previous entry's attachments.
            imageViewHolder.image_content.setLayoutManager(new LinearLayoutManager(context));
            DissentImageAdapter adapter = new DissentImageAdapter(context,lists.get(position).imageHandle,lists.get(position).imageList,lists.get(position).fileList);
            imageViewHolder.image_content.setAdapter(adapter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Calling equals on the literal means a null type falls through to 0. For example, type
        // "2" gives 2 and the image layout, while type "x" gives 0 and a text row.
        if("1".equals(lists.get(position).type)){
            type = 1;
        }else if("2".equals(lists.get(position).type)){
            type = 2;
        }else if("3".equals(lists.get(position).type)){
            type = 3;
        }
        return type;
    }


    @Override
    public int getItemCount() {
        if(lists == null){
            return 0;
        }
        // drop entries whose key and value are both empty
        for(int i=0;i<lists.size();i++){
            // An entry is dropped only when checkEmpty yields "" for both key and value. An entry
            // with just one of the two empty is kept.
            if("".equals(StringUtils.checkEmpty(lists.get(i).key)) &&
            "".equals(StringUtils.checkEmpty(lists.get(i).vlaue))){
                lists.remove(i);
                // Stepping back rechecks the entry that moved into index i after the removal.
                // Without this, of two adjacent empty entries only the first would be removed.
                i--;
            }
        }
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView text_title;
        private TextView text_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_title = itemView.findViewById(R.id.text_title);
            text_content = itemView.findViewById(R.id.text_content);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder{
        private TextView text_title;
        private RecyclerView image_content;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            text_title = itemView.findViewById(R.id.text_title);
            image_content = itemView.findViewById(R.id.image_content);
        }
    }
}
