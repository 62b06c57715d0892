/*
 * Wraps another OkHttp request body so that its upload can be tracked. The length and type are
 * taken from the wrapped body, and writeTo sends the bytes through a counting sink that passes
 * running totals to an UploadProgressObserver.
 */
package com.quabeno.live.ui.register.progress;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class ProgressRequestBody<T> extends RequestBody {

    private RequestBody requestBody;
    private BufferedSink bufferedSink;
    private UploadProgressObserver<T> progressCallback;

    public ProgressRequestBody(RequestBody requestBody, UploadProgressObserver<T> progressCallback) {
        this.requestBody = requestBody;
        this.progressCallback = progressCallback;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // Each writeTo call builds a new counting sink, so if the body is written twice the counts
        // start again from zero.
        bufferedSink = Okio.buffer(createProgressSink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private Sink createProgressSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0;
            long totalLength = 0;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is fetched on the first write; a length of 0 is asked for again on
                // later writes, while -1 (unknown) stays and the observer then skips progress.
                if (totalLength == 0) {
                    totalLength = contentLength();
                }
                // Example: a 1000-byte body written as 400 and then 600 bytes reports 400/1000 and
                // then 1000/1000.
                bytesWritten += byteCount;
                progressCallback.updateProgress(totalLength, bytesWritten);
            }
        };
    }
}
