// Stand-in for com.lzy.imagepicker.view.CropImageView (lzy ImagePicker library, not served).
// The app uses only its Style enum (the stand-in picker does not crop).
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
