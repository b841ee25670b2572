// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebView (JsBridge library, not served): the app
// only inflates it from a layout, so it is a plain WebView.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
