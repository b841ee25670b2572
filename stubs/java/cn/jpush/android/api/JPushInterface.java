// Stand-in for cn.jpush.android.api.JPushInterface (JPush Android SDK, not served): a plain
// stand-in for the push service. setAlias only logs the alias it would register.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPushInterface", "setAlias sequence=" + sequence + " alias=" + alias + " (push stand-in)");
    }
}
