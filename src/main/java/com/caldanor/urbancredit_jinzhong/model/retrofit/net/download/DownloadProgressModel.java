/*
 * One progress report built by DownloadProgressInterceptor. done is true only on the report made
 * by the read that reached the end of the body.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.net.download;

/**
 * 下载进度: 已读字节数, 总字节数 (未知时为 -1), 是否读完
 */
public class DownloadProgressModel {

    public long bytesRead;
    public long contentLength;
    public boolean done;

    public DownloadProgressModel(long bytesRead, long contentLength, boolean done) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
        this.done = done;
    }
}
