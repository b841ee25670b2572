/*
 * Logs each call through java.util.logging at the level set by setColorLevel, in detail chosen by
 * setPrintLevel. NONE passes the request straight on. BASIC logs the request line and the response
 * status with the elapsed time, HEADERS adds every header, and BODY adds text bodies. The request
 * body is logged by writing it into a separate buffer, and the response body through peekBody, so
 * the body still reaches the caller.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 网络请求日志: 按 printLevel 打印请求/响应的行、头和 (文本类) 正文, 用 java.util.logging 以 colorLevel 输出.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        /** 不打印 */
        NONE,
        /** 请求行和响应行 */
        BASIC,
        /** 加上头 */
        HEADERS,
        /** 加上文本正文 */
        BODY
    }

    /** 超过此长度的正文不打印 */
    private static final long MAX_BODY = 64 * 1024;

    /**
     * Volatile, so a level set from another thread applies to the next call that starts.
     */
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        // Both HEADERS and BODY print headers, and BODY also prints bodies.
        boolean logHeaders = printLevel == Level.HEADERS || printLevel == Level.BODY;
        boolean logBody = printLevel == Level.BODY;

        log("--> " + request.method() + " " + request.url());
        if (logHeaders) {
            logHeaders(request.headers());
            RequestBody body = request.body();
            // A request body is logged only when it is text-like and its declared length is at
            // most MAX_BODY; an unknown length is reported as -1, so it also passes this check.
            if (logBody && body != null && isText(body.contentType()) && body.contentLength() <= MAX_BODY) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                // Decoded with the charset named in the content type, or UTF-8 when there is none.
                log("\t" + buffer.readString(charset(body.contentType())));
            }
        }

        // The time covers only the rest of the chain, not the logging of the request above.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // response.request() is the request that produced the final response, so its URL can
        // differ from the one logged above when redirects were followed further down the chain.
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
            ResponseBody body = response.body();
            if (logBody && body != null && isText(body.contentType())) {
                // peekBody copies at most MAX_BODY bytes into a separate body and leaves the real
                // body unread. Unlike the request side, a larger response is cut short rather than
                // skipped.
                log("\t" + response.peekBody(MAX_BODY).string());
            }
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }

    /**
     * A null type counts as not text. For example, "application/json; charset=utf-8" passes on the
     * "json" subtype, while "image/png" fails.
     */
    private static boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("html");
    }

    private static Charset charset(MediaType mediaType) {
        Charset charset = mediaType == null ? null : mediaType.charset();
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
