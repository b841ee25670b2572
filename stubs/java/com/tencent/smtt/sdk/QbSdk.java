// Stand-in for com.tencent.smtt.sdk.QbSdk (the loader of the X5 kernel, which it downloads from its
// maker's servers, out of reach here): the documents are shown by TbsReaderView's own plain view,
// which is always there, so the kernel is reported ready at once and nothing is ever downloaded.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean ready);
    }

    /** Nothing is downloaded, so the listener is never called. */
    public static void setTbsListener(TbsListener listener) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(true);
    }

    public static boolean canLoadX5(Context context) {
        return true;
    }

    /** There is no downloaded kernel to remove. */
    public static void reset(Context context) {
    }
}
