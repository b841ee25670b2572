// Stand-in for com.lzy.okgo.request.GetRequest (OkGo 2.x, not served): downloads the URL with
// OkHttp on RxJava's io thread into the FileCallback's file, and reports progress (at most every
// 200 ms and at the end), success and failure on the main thread. On a failure the partial file is
// removed.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.lzy.okgo.callback.FileCallback;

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

public class GetRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final FileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).tag(tag).build();
        final Call download = CLIENT.newCall(request);
        final Callback downloadCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("OkGo", "download failed: " + url, e);
                postError(main, callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final File file = callback.getDestFile();
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    final long total = body.contentLength();
                    long done = 0;
                    long start = SystemClock.elapsedRealtime();
                    long lastReport = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            long now = SystemClock.elapsedRealtime();
                            if (now - lastReport >= 200) {
                                lastReport = now;
                                postProgress(main, callback, done, total, start);
                            }
                        }
                    }
                    postProgress(main, callback, done, total, start);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file, call, response);
                        }
                    });
                } catch (IOException e) {
                    file.delete();
                    Log.e("OkGo", "download failed: " + url, e);
                    postError(main, callback, call, response, e);
                }
            }
        };
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    downloadCallback.onResponse(download, download.execute());
                } catch (IOException e) {
                    downloadCallback.onFailure(download, e);
                }
            }
        });
    }

    private static void postError(Handler main, final FileCallback callback, final Call call, final Response response, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }

    private static void postProgress(Handler main, final FileCallback callback, final long done, long total, long start) {
        final long totalSize = total < 0 ? done : total;
        final float progress = totalSize == 0 ? 1f : done * 1f / totalSize;
        long millis = Math.max(1, SystemClock.elapsedRealtime() - start);
        final long speed = done * 1000 / millis;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(done, totalSize, progress, speed);
            }
        });
    }
}
