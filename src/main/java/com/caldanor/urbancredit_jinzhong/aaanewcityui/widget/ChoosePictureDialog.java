/*
 * A bottom-sheet style dialog with an optional title, two choices and a cancel entry. The setters
 * only store values. onCreate copies them into the views when the dialog is first shown, so they
 * must be called before show(). Every click dismisses the dialog. Only the two choice entries
 * reach OnChoosePicListener; cancel just closes it.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * 底部选择框：两个选项（如 相机 / 相册）和一个取消按钮。
 */
public class ChoosePictureDialog extends Dialog implements View.OnClickListener {

    private String title;
    /**
     * Default labels; setBtnText replaces all three at once, so passing null for one leaves that
     * entry blank.
     */
    private String textOne = "相机";
    private String textTwo = "相册";
    private String textCancel = "取消";
    private OnChoosePicListener choosePicListener;

    public ChoosePictureDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_picture);
        Window window = getWindow();
        if (window != null) {
            // Pins the window to the bottom of the screen at full width and only as tall as its
            // content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvOne = findViewById(R.id.tv_choose_one);
        TextView tvTwo = findViewById(R.id.tv_choose_two);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvTitle.setText(title);
        // A null or empty title removes the title row entirely instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvOne.setText(textOne);
        tvTwo.setText(textTwo);
        tvCancel.setText(textCancel);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Returns this dialog for chaining and takes a String, so it is a separate overload from
     * Dialog.setTitle(CharSequence).
     */
    public ChoosePictureDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ChoosePictureDialog setBtnText(String one, String two, String cancel) {
        this.textOne = one;
        this.textTwo = two;
        this.textCancel = cancel;
        return this;
    }

    public ChoosePictureDialog setChoosePicListener(OnChoosePicListener choosePicListener) {
        this.choosePicListener = choosePicListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every entry closes the dialog; cancel does nothing more because its id matches neither
        // branch below.
        dismiss();
        if (choosePicListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_choose_one) {
            choosePicListener.onChooseOne();
        } else if (v.getId() == R.id.tv_choose_two) {
            choosePicListener.onChooseTwo();
        }
    }

    public interface OnChoosePicListener {
        void onChooseOne();

        void onChooseTwo();
    }
}
