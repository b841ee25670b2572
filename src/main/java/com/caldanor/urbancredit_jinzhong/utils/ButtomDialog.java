/*
 * Dialog pinned to the bottom that shows up to five text options from a string list, with an
 * optional row of cancel and submit buttons. onCreate reads list, which only the three-argument
 * constructor sets. It fills the five fixed text views in order, hides the unused ones with their
 * dividers, and wires the clicks. onClick then reports either the tapped option's index or the
 * button pressed to the OnClickRefundListener.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.adapter.DialogAdapter;

import java.util.ArrayList;

public class ButtomDialog extends AlertDialog implements View.OnClickListener {
    private DialogAdapter dialogAdapter;
    private Button btn_submit,btn_cache;
    /**
     * Option views in display order: index i shows list.get(i) and reports i when tapped.
     */
    private ArrayList<TextView> textList;
    private TextView dialog_one, dialog_tow, dialog_three, dialog_for, dialog_five;
    /**
     * Divider i is hidden together with option i+1 when that option is unused.
     */
    private ArrayList<View> lineList;
    private View line_one, line_tow, line_three, line_for;
    private OnClickRefundListener onClickRefundListener;
    private Context context;
    private LinearLayout buttom_layout;
    private ArrayList<String> list;
    private RecyclerView dialog_recyview;
    private boolean isShowButton;
    public interface OnClickRefundListener {
        void onClickCancel();
        void onClickSubmit();
        void onItemListener(int positon);
    }

    public ButtomDialog(Context context) {
        this(context, R.style.AlertActivity_AlertStyle);
    }

    public ButtomDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    public ButtomDialog(Context _context, ArrayList<String> list, boolean isShowButton) {
        super(_context, R.style.AlertActivity_AlertStyle);
        this.list = list;
        this.context = _context;
        this.isShowButton=isShowButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buttom_dialog);
        // Full width and content height, shown at the bottom edge.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM); //dialog显示在底部
        textList = new ArrayList<>();
        lineList = new ArrayList<>();
        btn_submit = findViewById(R.id.btn_submit);
        btn_cache = findViewById(R.id.btn_cache);
        dialog_one = findViewById(R.id.dialog_one);
        dialog_tow = findViewById(R.id.dialog_tow);
        dialog_three = findViewById(R.id.dialog_three);
        dialog_for = findViewById(R.id.dialog_for);
        dialog_five = findViewById(R.id.dialog_five);
        line_one = findViewById(R.id.line_one);
        line_tow = findViewById(R.id.line_tow);
        line_three = findViewById(R.id.line_three);
        line_for = findViewById(R.id.line_for);
        buttom_layout = findViewById(R.id.buttom_layout);
        lineList.add(line_one);
        lineList.add(line_tow);
        lineList.add(line_three);
        lineList.add(line_for);
        textList.add(dialog_one);
        textList.add(dialog_tow);
        textList.add(dialog_three);
        textList.add(dialog_for);
        textList.add(dialog_five);
        this.setCancelable(true);
        // A list of more than five entries throws IndexOutOfBoundsException, because only five
        // option views exist.
        for (int i = 0; i < list.size(); i++) {
            textList.get(i).setText(list.get(i));
            textList.get(i).setOnClickListener(this);
        }

        // 隐藏未使用的条目及其上方的分隔线
        if (list.size() < 5) {
            // Example: three entries give count 2, tNum 3 and n 2, so options 3 and 4 and dividers
            // 2 and 3 are hidden.
            int count = textList.size() - list.size();
            int tNum = 5-count;
            int n = tNum-1;
            for (int c = 0; c < count; c++) {
                textList.get(tNum++).setVisibility(View.GONE);
                lineList.get(n++).setVisibility(View.GONE);
            }
        }
        // Without buttons, their listeners are never set and the whole button row is hidden.
        if(isShowButton) {
            btn_submit.setOnClickListener(this);
            btn_cache.setOnClickListener(this);
        }else{
            buttom_layout.setVisibility(View.GONE);
        }
    }

    public void setOnClickRefundListener(OnClickRefundListener onClickRefundListener) {
        this.onClickRefundListener = onClickRefundListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cache:
                // The listener is not checked for null, so setOnClickRefundListener must be called
                // before any click.
                onClickRefundListener.onClickCancel();
                break;
            case R.id.btn_submit:
                onClickRefundListener.onClickSubmit();
                break;
            case R.id.dialog_five:
                // Each reported index matches the option's position in the list passed in, so the
                // listener can use list.get(position).
                onClickRefundListener.onItemListener(4);
                break;
            case R.id.dialog_for:
                onClickRefundListener.onItemListener(3);
                break;
            case R.id.dialog_three:
                onClickRefundListener.onItemListener(2);
                break;
            case R.id.dialog_one:
                onClickRefundListener.onItemListener(0);
                break;
            case R.id.dialog_tow:
                onClickRefundListener.onItemListener(1);
                break;
        }

    }
}
