/*
 * Callback through which a caller receives download progress snapshots.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.net.download;

/**
 *下载进度监听
 */

public interface DownloadProgressListener {
    void update(DownloadProgressModel mDownloadProgressModel);
}
