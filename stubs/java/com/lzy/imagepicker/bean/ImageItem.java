// Stand-in for com.lzy.imagepicker.bean.ImageItem (lzy ImagePicker library, not served). One
// picked image; the app reads only its file path. Travels in ArrayList extras (Serializable).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;

    @Override
    public String toString() {
        return "ImageItem{path='" + path + "'}";
    }
}
