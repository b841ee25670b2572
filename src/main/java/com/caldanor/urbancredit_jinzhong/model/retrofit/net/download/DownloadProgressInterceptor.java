/*
 * Wraps each response body in ProgressResponseBody, whose source counts bytes as the caller reads
 * them and reports a DownloadProgressModel on every read. Progress therefore arrives on whichever
 * thread consumes the body, not when the response headers arrive. Responses without a body, or
 * with no listener, pass through unwrapped.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.net.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 读取响应正文时把进度报告给 DownloadProgressListener
 */
public class DownloadProgressInterceptor implements Interceptor {

    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.body() == null || listener == null) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }

    /**
     * Delegates type and length to the wrapped body and only adds counting to reads.
     */
    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Created once and then reused, so repeated source() calls share one buffer and one
            // running total.
            if (source == null) {
                source = Okio.buffer(count(body.source()));
            }
            return source;
        }

        private Source count(Source delegate) {
            return new ForwardingSource(delegate) {
                // Running count of bytes read from this body, kept across reads.
                long total = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // End of stream returns -1, which adds nothing. For a 1000-byte body read as
                    // 512 and then 488 bytes, the reports are (512, 1000, false), (1000, 1000,
                    // false), then (1000, 1000, true).
                    total += read != -1 ? read : 0;
                    // Called on every read, including the final one that marks done; the total
                    // stays -1 when the server sent no length.
                    listener.update(new DownloadProgressModel(total, body.contentLength(), read == -1));
                    return read;
                }
            };
        }
    }
}
