/*
 * Shows dictionary entries as tappable labels and keeps each choice in the bean's own isChecked
 * flag. A tap toggles that entry in multiple-choice mode or makes it the only choice in
 * single-choice mode, then refreshes so the label's selected look follows the flag. getChecked
 * reads the flags back as an id string. Items come from the CustomAdapter base through getInfos.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.CustomHolder;
import com.caldanor.urbancredit_jinzhong.model.bean.DictionaryBean;

public class ChooseHobbyAdapter extends CustomAdapter<DictionaryBean> {

    public static final int MULTIPLE_CHOOSE = 0;
    public static final int SINGLE_CHOOSE = 1;

    /**
     * Multiple choice unless the two-argument constructor passes SINGLE_CHOOSE. Any other value
     * also behaves as multiple choice.
     */
    private int chooseType = MULTIPLE_CHOOSE;

    public ChooseHobbyAdapter(Context mContext) {
        super(mContext);
    }

    public ChooseHobbyAdapter(Context mContext, int chooseType) {
        super(mContext);
        this.chooseType = chooseType;
    }

    /**
     * 选中或取消
     */
    public void setSelectedByIndex(int position) {
        // Positions at or past the end are ignored.
        if (position >= getInfos().size()) {
            return;
        }
        // Flipping the flag and refreshing just this row is enough, since no other entry changes.
        DictionaryBean hobbyResponseBean = getInfos().get(position);
        boolean isChecked = hobbyResponseBean.isChecked;
        hobbyResponseBean.isChecked = !isChecked;
        notifyItemChanged(position);
    }

    /**
     * 单选
     */
    public void setSingleSelected(int position) {
        if (position >= getInfos().size()) {
            return;
        }
        // Every other entry is unchecked, so several rows may change and the whole list is
        // refreshed.
        for (int i = 0; i < getInfos().size(); i++) {
            if (i == position) {
                getInfos().get(i).isChecked = true;
            } else {
                getInfos().get(i).isChecked = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 已选中的
     */
    public String getChecked() {
        // With ids 3 and 7 checked the result is "3,7,", keeping the trailing comma. With none
        // checked it is empty.
        StringBuilder ids = new StringBuilder();
        int count = getInfos().size();
        for (int i = 0; i < count; i++) {
            DictionaryBean hobbyResponseBean = getInfos().get(i);
            if (hobbyResponseBean.isChecked) {
                ids.append(hobbyResponseBean.id);
                ids.append(",");
            }
        }
        return ids.toString();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_hobby_label;
    }

    @Override
    public CustomHolder<DictionaryBean> getHolder(View view, int viewType) {
        return new VHChooseHobby(view);
    }

    public class VHChooseHobby extends CustomHolder<DictionaryBean> {

        public TextView labelView;

        public VHChooseHobby(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.hobby_label);
        }

        @Override
        public void setData(final DictionaryBean data, final int position) {
            labelView.setText(data.name);
            labelView.setSelected(data.isChecked);
            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseType == SINGLE_CHOOSE) {
                        setSingleSelected(position);
                    } else {
                        setSelectedByIndex(position);
                    }
                }
            });
        }
    }
}
