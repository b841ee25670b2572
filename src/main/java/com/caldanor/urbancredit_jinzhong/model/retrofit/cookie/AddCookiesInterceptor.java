/*
 * Adds the cookie string saved by ReceivedCookiesInterceptor to each outgoing request, unless the
 * request already carries a Cookie header, and then passes it down the chain.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.cookie;

import android.content.Context;

import com.caldanor.urbancredit_jinzhong.utils.SPUtil;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上 ReceivedCookiesInterceptor 保存下来的 Cookie 头
 */
public class AddCookiesInterceptor implements Interceptor {

    private final Context context;

    public AddCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The cookie is read fresh on every request, so a value saved by an earlier response is
        // sent on the next one; the empty default means nothing has been saved yet.
        String cookie = SPUtil.getString(ReceivedCookiesInterceptor.KEY_COOKIE, ReceivedCookiesInterceptor.SP_COOKIE, "");
        // A Cookie header already on the request takes precedence, and the stored string is not
        // merged into it.
        if (!StringUtils.isEmpty(cookie) && request.header("Cookie") == null) {
            request = request.newBuilder().header("Cookie", cookie).build();
        }
        return chain.proceed(request);
    }
}
