// Stand-in for com.lzy.okgo.callback.FileCallback (OkGo 2.x, not served): where the download is
// saved, and the three callbacks the app overrides. GetRequest calls them on the main thread.
package com.lzy.okgo.callback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public abstract class FileCallback {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** The file the download is written to. */
    public File getDestFile() {
        return new File(destFileDir, destFileName);
    }

    public abstract void onSuccess(File file, Call call, Response response);

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** The download failed; response is null when no answer came. */
    public void onError(Call call, Response response, Exception e) {
    }
}
