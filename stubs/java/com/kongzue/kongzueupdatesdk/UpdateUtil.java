// Stand-in for com.kongzue.kongzueupdatesdk.UpdateUtil (Kongzue update SDK, not served).
// doUpdate downloads the update's APK with OkHttp (on RxJava's io thread) into the app's external
// files (or cache) folder, showing a progress dialog when isShowProgressDialog is set, then hands
// the file to the system installer through the FileProvider "<packageName>.fileProvider" as the
// library does (when the app declares none, the failure is logged and the file stays).
package com.kongzue.kongzueupdatesdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateUtil {

    public static boolean isShowProgressDialog = false;

    private final Context context;
    private final String packageName;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UpdateUtil(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public void doUpdate(UpdateInfo updateInfo) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File apk = new File(dir, "update.apk");
        final ProgressDialog dialog;
        if (isShowProgressDialog) {
            dialog = new ProgressDialog(context);
            dialog.setTitle("正在下载");
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(100);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog = null;
        }
        Request request = new Request.Builder().url(updateInfo.getDownloadUrl()).build();
        final Call call = new OkHttpClient().newCall(request);
        final Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(dialog, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    apk.getParentFile().mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (dialog != null && total > 0) {
                                final int percent = (int) (done * 100 / total);
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.setProgress(percent);
                                    }
                                });
                            }
                        }
                    }
                    finish(dialog, apk, null);
                } catch (IOException e) {
                    apk.delete();
                    finish(dialog, null, e);
                }
            }
        };
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onResponse(call, call.execute());
                } catch (IOException e) {
                    callback.onFailure(call, e);
                }
            }
        });
    }

    private void finish(final ProgressDialog dialog, final File apk, final IOException error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (apk == null) {
                    Log.e("UpdateUtil", "download failed", error);
                    return;
                }
                try {
                    Uri uri = FileProvider.getUriForFile(context, packageName + ".fileProvider", apk);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                } catch (RuntimeException e) {
                    Log.e("UpdateUtil", "cannot open the installer for " + apk, e);
                }
            }
        });
    }
}
