/*
 * Both public methods share buildParts and differ only in the service and reply type they flatMap
 * into, so a change to the form layout affects both endpoints. The parts are built once per
 * subscription: subscribing again compresses the images again and writes new cache files. compress
 * never throws; on any failure it falls back to the source file, which is still sent as
 * image/jpeg.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.net.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModel;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModelGz;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_All;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.Api_Fraction;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 压缩并上传图片. 压缩在订阅后才进行 (在订阅所在的线程, 即 addNetWork 的 io 线程).
 * <p>
 * 上传的 multipart 表单: 字段 "type" = 图片类型, 每张图片一个文件字段 "file" (image/jpeg).
 * 压缩: 最长边缩到 1280 像素以内, JPEG 质量 80, 写到 cacheDir/upload/; 无法解码的文件原样上传.
 */
public class ApiCompressAndUploadImage {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 旧接口 sys/upFile (Api_Fraction), 返回一个 UploadImgeDataModel
     */
    public static Observable<BaseBean<UploadImgeDataModel>> compressAndUploadImage(final Context context, final List<String> localPaths, final String type) {
        return buildParts(context, localPaths, type)
                .flatMap(new Function<List<MultipartBody.Part>, ObservableSource<BaseBean<UploadImgeDataModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<UploadImgeDataModel>> apply(List<MultipartBody.Part> parts) {
                        // All images go up in one multipart request together with the type field.
                        return Api_Fraction.getInstance().buildService(ApiService.class).uploadFile(parts);
                    }
                });
    }

    /**
     * 接口 api/file/upload (Api_All), 返回每张图片一个 UploadImgeDataModelGz
     */
    public static Observable<BaseBean<List<UploadImgeDataModelGz>>> compressAndUploadImage0(final Context context, final List<String> localPaths, final String type) {
        return buildParts(context, localPaths, type)
                .flatMap(new Function<List<MultipartBody.Part>, ObservableSource<BaseBean<List<UploadImgeDataModelGz>>>>() {
                    @Override
                    public ObservableSource<BaseBean<List<UploadImgeDataModelGz>>> apply(List<MultipartBody.Part> parts) {
                        return Api_All.getInstance().buildService(ApiService.class).onUploadFile0(parts);
                    }
                });
    }

    private static Observable<List<MultipartBody.Part>> buildParts(final Context context, final List<String> localPaths, final String type) {
        // fromCallable runs the body at subscribe time, so an exception here, such as from a null
        // path list, reaches the subscriber as onError rather than being thrown to the caller.
        return Observable.fromCallable(new Callable<List<MultipartBody.Part>>() {
            @Override
            public List<MultipartBody.Part> call() {
                List<MultipartBody.Part> parts = new ArrayList<>();
                // A null type is sent as an empty field, so the type part is always present and
                // comes first.
                parts.add(MultipartBody.Part.createFormData("type", type == null ? "" : type));
                MediaType jpeg = MediaType.parse("image/jpeg");
                for (String path : localPaths) {
                    File file = compress(context, new File(path));
                    // A RequestBody built from a File reads the file only when the request is
                    // written, so the file must still exist at that point.
                    parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(jpeg, file)));
                }
                return parts;
            }
        });
    }

    private static File compress(Context context, File source) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds pass fills in only outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), options);
            int sample = 1;
            // inSampleSize is doubled, so the longest side ends up at most MAX_SIDE but possibly
            // near half of it. For example, 4000x3000 tries 1, then 2 (2000 is still too wide),
            // then 4, and decodes to about 1000x750.
            while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
                sample *= 2;
            }
            // A fresh Options object is used so that inJustDecodeBounds is no longer set and real
            // pixels are decoded.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            // A file that cannot be decoded as an image is uploaded unchanged.
            if (bitmap == null) {
                return source;
            }
            File dir = new File(context.getCacheDir(), "upload");
            if (!dir.exists()) {
                // If the folder cannot be made, opening the output below throws, and the catch
                // returns the source file.
                dir.mkdirs();
            }
            // The name is the current millis plus the source name with its last extension replaced
            // by .jpg; for example, IMG_01.png becomes <millis>_IMG_01.jpg.
            File out = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
            // The stream is closed before the length check below, so the size read there is final.
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            }
            bitmap.recycle();
            // An empty output, for example when compression wrote nothing, falls back to the
            // source file.
            return out.length() > 0 ? out : source;
        } catch (IOException | RuntimeException e) {
            HLogUtil.e("compress " + source + ": " + e.getMessage());
            return source;
        }
    }
}
