/*
 * Reads the user token anew for each request, so a login or logout takes effect on the next call
 * without rebuilding the client.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.interceptor;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 已登录时给请求加上 "token" 头 (值为 KernelApplication.getUserToken())
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = KernelApplication.getUserToken();
        if (!StringUtils.isEmpty(token)) {
            // header() replaces any token header already on the request rather than adding a
            // second one.
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
