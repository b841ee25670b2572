// Stand-in for com.lzy.okgo.OkGo (OkGo 2.x network library, not served): the GET request the
// app makes; the work is done with OkHttp (see request/GetRequest).
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
