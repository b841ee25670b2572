// Stand-in for com.lzy.imagepicker.view.SuperCheckBox (lzy ImagePicker library, not served):
// a plain check box; the app inflates it from layouts and reads isChecked().
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class SuperCheckBox extends AppCompatCheckBox {

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
