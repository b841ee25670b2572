// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView, not served).
// Instead of a wheel it shows the options as a single-choice list in a dialog (title, the first
// option checked, cancel and submit buttons in the given colours); submit reports the checked
// position to the OnOptionsSelectListener as options1 (one column: options2 = options3 = 0).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final PickerOptions mPickerOptions;
    private List<T> mOptions1Items = new ArrayList<>();
    private int mChecked;

    public OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
    }

    public void setPicker(List<T> optionsItems) {
        mOptions1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        mChecked = 0;
    }

    public void show() {
        final PickerOptions o = mPickerOptions;
        List<String> texts = new ArrayList<>();
        for (T item : mOptions1Items) {
            texts.add(String.valueOf(item));
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(o.context, android.R.layout.simple_list_item_single_choice, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(o.textSizeContent);
                view.setTextColor(position == mChecked ? o.textColorCenter : 0xFFA8A8A8);
                return view;
            }
        };
        final AlertDialog dialog = new AlertDialog.Builder(o.context)
                .setTitle(o.textContentTitle)
                .setSingleChoiceItems(adapter, mOptions1Items.isEmpty() ? -1 : mChecked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mChecked = which;
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(o.textContentCancel, null)
                .setPositiveButton(o.textContentConfirm, null)
                .create();
        dialog.show();
        // The title background colour collected in bgColorTitle is never applied in this stub,
        // while the library paints its title bar with it.
        dialog.getListView().setBackgroundColor(o.bgColorWheel);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(o.textColorCancel);
        final Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        submit.setTextColor(o.textColorConfirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!mOptions1Items.isEmpty() && o.optionsSelectListener != null) {
                    o.optionsSelectListener.onOptionsSelect(mChecked, 0, 0, submit);
                }
            }
        });
    }
}
