/*
 * Chooses a Glide model from the picker's path string, centre-crops the image and loads it into
 * the view.
 */
package com.caldanor.urbancredit_jinzhong.imageloader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * ImagePicker 的图片加载器: 用 Glide 加载本地图片 (路径或 content/file Uri 字符串)
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // A string containing "://" loads as a Uri; anything else loads as a File path, and null
        // becomes an empty path.
        Object model = path != null && path.contains("://") ? Uri.parse(path) : new File(path == null ? "" : path);
        RequestBuilder<Drawable> request = Glide.with(activity).load(model).centerCrop();
        // A size is forced only when both width and height are positive; otherwise Glide sizes to
        // the view.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }
}
