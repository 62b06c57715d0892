/*
 * Wraps another OkHttp request body, keeping its length and media type, and counts the bytes
 * written through it so that the given ProgressObserver receives progress after each write.
 */
package com.quabeno.live.ui.feedback.presenter;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 实现带有进度监听的RequestBody
 */

public final class ProgressRequestBody<T> extends RequestBody {
    private RequestBody body;
    private ProgressObserver<T> listener;
    private BufferedSink sink;

    public ProgressRequestBody(RequestBody body, ProgressObserver<T> listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // Each writeTo call builds a new counting wrapper, so a repeated write restarts the count
        // from zero.
        this.sink = Okio.buffer(wrapSink(sink));
        body.writeTo(this.sink);
        // Flushing pushes the bytes still held in the buffer to the real sink; without it the tail
        // of the body would stay buffered.
        this.sink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            //当前写入字节数
            long bytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法
            long contentLength = 0L;
            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is looked up on the first write and kept; a zero result is looked up
                // again on the next write.
                if (0 == contentLength) {
                    contentLength = contentLength();
                }
                bytesWritten = bytesWritten + byteCount;
                // Cumulative count, e.g. writes of 8192 and 1808 bytes on a 10000-byte body report
                // 81 and then 100.
                listener.updateProgress(contentLength, bytesWritten);
            }
        };
    }
}
