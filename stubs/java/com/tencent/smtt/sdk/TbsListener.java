// Stand-in for com.tencent.smtt.sdk.TbsListener (X5 kernel loader, see QbSdk): the download and
// install events of the kernel, which the stand-in never has to download.
package com.tencent.smtt.sdk;

public interface TbsListener {

    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int percent);
}
