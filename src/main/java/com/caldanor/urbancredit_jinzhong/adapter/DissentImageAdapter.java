/*
 * Shows attachments as rows. A name carrying an image extension is loaded as a rounded image from
 * a base address joined with the name, and any other name is shown as a text row. imageLists
 * drives the row count and the image-or-text choice, while fileLists supplies the text at the same
 * index. The two lists are read in parallel, so fileLists needs an entry at every position that is
 * not an image.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.utils.GlideRoundTransform;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.util.List;

public class DissentImageAdapter extends RecyclerView.Adapter<DissentImageAdapter.ViewHolder> {

    private List<String> imageLists;
    private List<String> fileLists;
    /**
     * Prefix joined to each image name with "/" to form the load address. For example, prefix "a"
     * and name "b.png" give "a/b.png".
     */
    private String imageHandle;
    private Context context;

    public DissentImageAdapter(Context context, String imageHandle, List<String> imageLists, List<String> fileLists){
        this.imageLists = imageLists;
        this.fileLists = fileLists;
        this.imageHandle = imageHandle;
        this.context = context;
    }

    @NonNull
    @Override
    public DissentImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dissent_image_item, parent, false);
        return new DissentImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DissentImageAdapter.ViewHolder holder, int position) {
        // The check uses contains, so ".png" anywhere in the name matches. Only fully lowercase or
        // fully uppercase extensions match, so a name like "x.Png" takes the text branch.
        if(imageLists.get(position).contains(".png")|| imageLists.get(position).contains(".jpeg") ||
                imageLists.get(position).contains(".jpg") || imageLists.get(position).contains(".gif") ||
                imageLists.get(position).contains(".PNG") || imageLists.get(position).contains(".JPEG")||
                imageLists.get(position).contains(".JPG") || imageLists.get(position).contains(".GIF")){
            // Both visibilities are set in each branch because holders are reused across image
            // rows and text rows.
            holder.text_fu.setVisibility(View.GONE);
            holder.image_content.setVisibility(View.VISIBLE);
            // If loading fails, custom_recycler_view_failed_img is shown in place of the image.
            GlideApp.with(context)
                    .load(imageHandle + "/" + imageLists.get(position))
                    .skipMemoryCache(false)
                    .transform(new GlideRoundTransform(context,10))
                    .error(R.drawable.custom_recycler_view_failed_img)
                    .into(holder.image_content);
        }else{
            holder.text_fu.setVisibility(View.VISIBLE);
            holder.image_content.setVisibility(View.GONE);
            // Cleared first so a reused row keeps no earlier file name when this entry's name is
            // empty.
            holder.text_content.setText("");
            if(!StringUtils.isEmpty(fileLists.get(position))){
                holder.text_content.setText(fileLists.get(position));
            }

        }
    }

    @Override
    public int getItemCount() {
        // Only imageLists is checked here. fileLists is never used for the count.
        if(imageLists == null){
            return 0;
        }
        return imageLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView image_content;
        private LinearLayout text_fu;
        private TextView text_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_content = itemView.findViewById(R.id.image_content);
            text_fu = itemView.findViewById(R.id.text_fu);
            text_content = itemView.findViewById(R.id.text_content);
        }
    }
}
