/*
 * Network interceptor that wraps each response body so every chunk read from it reports the total
 * length and the bytes read so far to the callback. Progress comes from reading, so nothing is
 * reported until the caller consumes the stream, and the callback runs on the reading thread.
 */
package com.dranoren.dkwgames.net.interceptor;

import com.dranoren.dkwgames.callback.DownloadProgressCallBack;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载进度拦截：读取响应体时回调总大小与已读取大小
 */
public class DownloadInterceptor implements Interceptor {

    private final DownloadProgressCallBack callBack;

    public DownloadInterceptor(DownloadProgressCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
    }

    private class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        /**
         * Built once in source() and reused, so repeated source() calls do not reset the running
         * count.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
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
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        // -1 marks the end of the stream and is not added to the count.
                        if (count != -1) {
                            read += count;
                            // contentLength() is -1 when the server sends no length; for a RANGE
                            // request it counts only the remaining part, so read never reaches the
                            // full file size.
                            callBack.onProgress(contentLength(), read);
                        }
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
