/*
 * Interceptor that swaps each request body for a wrapper that counts bytes as OkHttp writes them
 * and reports the bytes written, the total and a done flag to the listener. Requests without a
 * body, such as GET, pass through unchanged.
 */
package com.dranoren.dkwgames.net.interceptor;

import com.dranoren.dkwgames.callback.UploadRequestListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传进度拦截：写出请求体时回调已上传大小
 */
public class UploadInterceptor implements Interceptor {

    private final UploadRequestListener listener;

    public UploadInterceptor(UploadRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() == null) {
            return chain.proceed(request);
        }
        Request progressRequest = request.newBuilder()
                .method(request.method(), new ProgressRequestBody(request.body()))
                .build();
        return chain.proceed(progressRequest);
    }

    private class ProgressRequestBody extends RequestBody {

        private final RequestBody body;

        ProgressRequestBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once before writing; if the length is unknown (-1), the done flag never becomes
            // true.
            long total = contentLength();
            // A new counter is made per writeTo call, so a repeated write restarts from zero;
            // progress arrives per chunk handed on by the buffer, not per byte.
            BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // With a total of 20000, the flag turns true on the chunk that brings written
                    // to exactly 20000.
                    listener.onProgress(written, total, written == total);
                }
            });
            body.writeTo(progressSink);
            // Without this flush the last buffered bytes would stay in progressSink and never
            // reach sink or the listener.
            progressSink.flush();
        }
    }
}
