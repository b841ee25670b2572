// Stand-in for com.tencent.smtt.sdk.TbsDownloader (X5 kernel loader, see QbSdk): the kernel is
// always there, so there is nothing to download.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {

    public static void startDownload(Context context) {
    }
}
