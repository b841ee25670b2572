/*
 * Starts the camera or the gallery to get one picture, and sends the result to the fragment when
 * one is given, otherwise to the activity. For the camera it picks the output file itself and
 * returns that file's Uri, which the caller must keep to find the photo when the result arrives.
 * The two request codes let onActivityResult tell the sources apart.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * 头像/图片来源: 拍照或相册
 */
public class PhotoUtilActivity {

    /** 相册的 requestCode */
    public static final int REQUEST_GALLERY = 1;
    /** 拍照的 requestCode */
    public static final int REQUEST_CAMERA = 2;

    /**
     * @param position 0 拍照 (返回照片保存位置的 Uri), 1 相册, 其它不做任何事
     * @return 拍照时照片的 Uri, 否则 null
     */
    public static Uri startPhoto(Activity activity, int position) {
        return startPhoto(activity, null, position);
    }

    /** 同上, 结果交给 fragment 的 onActivityResult */
    public static Uri startPhoto(Fragment fragment, int position) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return startPhoto(fragment.requireActivity(), fragment, position);
    }

    private static Uri startPhoto(Activity activity, Fragment fragment, int position) {
        if (position == 0) {
            // getExternalCacheDir returns null when external storage is not available, and the
            // internal cache directory is used instead.
            File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
            // The current millisecond timestamp names the file, so successive photos get different
            // names.
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            start(activity, fragment, intent, REQUEST_CAMERA);
            return uri;
        } else if (position == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            start(activity, fragment, intent, REQUEST_GALLERY);
        }
        return null;
    }

    private static void start(Activity activity, Fragment fragment, Intent intent, int requestCode) {
        if (fragment != null) {
            // The fragment's own startActivityForResult delivers the result to that fragment's
            // onActivityResult.
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
