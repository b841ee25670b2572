/*
 * A bottom-aligned dialog with one NumberPicker whose entries are the strings in datas. The
 * setters store state and call bindData. That method does nothing until onCreate has found the
 * views, and onCreate then applies it. So setters work both before and after show(), except for
 * setVisibelItems. On confirm, the picked index and its string go to the listener; any button
 * closes the dialog.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.caldanor.urbancredit_jinzhong.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单列滚轮选择：标题、取消、确定；确定后把所选位置与文字交给 OnWheelChooseListener。
 */
public class WheelChooseDialog extends Dialog implements View.OnClickListener {

    /**
     * A private copy of the caller's list, so later changes to the caller's list do not reach the
     * wheel.
     */
    private final List<String> datas = new ArrayList<>();
    private boolean cyclic;
    /**
     * Only read in onCreate to size the wheel, so a change after the first show has no effect.
     */
    private int visibleItems = 5;
    private int currentItem;
    private String title;
    private OnWheelChooseListener onWheelChooseListener;

    private TextView tvTitle;
    private NumberPicker npWheel;

    public WheelChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wheel_choose);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvTitle = findViewById(R.id.tv_title);
        npWheel = findViewById(R.id.np_wheel);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        // 可见行数决定滚轮的高度
        npWheel.getLayoutParams().height = (int) (visibleItems * 40 * getContext().getResources().getDisplayMetrics().density);
        bindData();
    }

    private void bindData() {
        // Views only exist after onCreate; before that the stored values wait for the bindData
        // call at the end of onCreate.
        if (npWheel == null) {
            return;
        }
        tvTitle.setText(title);
        // NumberPicker rejects a displayed-values array shorter than its range. Clearing the array
        // first lets the max change freely, for example from 10 items down to 3, before the new
        // array is set.
        npWheel.setDisplayedValues(null);
        npWheel.setMinValue(0);
        // An empty list still gives a 0..0 range with no displayed strings, so the wheel shows a
        // single numeric position.
        npWheel.setMaxValue(Math.max(0, datas.size() - 1));
        if (!datas.isEmpty()) {
            npWheel.setDisplayedValues(datas.toArray(new String[0]));
        }
        npWheel.setWrapSelectorWheel(cyclic);
        // Clamps the stored index into the list. An empty list gives min(currentItem, -1) = -1,
        // then max(0, -1) = 0.
        npWheel.setValue(Math.max(0, Math.min(currentItem, datas.size() - 1)));
    }

    public WheelChooseDialog setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        bindData();
        return this;
    }

    public WheelChooseDialog setVisibelItems(int visibleItems) {
        this.visibleItems = visibleItems;
        return this;
    }

    public WheelChooseDialog refreshData(String[] datas) {
        return refreshData(Arrays.asList(datas));
    }

    public WheelChooseDialog refreshData(List<String> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        bindData();
        return this;
    }

    public WheelChooseDialog setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        bindData();
        return this;
    }

    public WheelChooseDialog setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public WheelChooseDialog setOnWheelChooseListener(OnWheelChooseListener onWheelChooseListener) {
        this.onWheelChooseListener = onWheelChooseListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Nothing is reported for cancel, without a listener or with an empty list, so datas.get
        // below always has a valid index.
        if (v.getId() == R.id.tv_sure && onWheelChooseListener != null && !datas.isEmpty()) {
            // Stored so that showing the dialog again starts on the last confirmed item.
            currentItem = npWheel.getValue();
            onWheelChooseListener.onConfirm(currentItem, datas.get(currentItem));
        }
        dismiss();
    }

    public interface OnWheelChooseListener {
        void onConfirm(int position, String checkIndexText);
    }
}
