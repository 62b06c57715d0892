/*
 * Turns raw byte counts into percentage callbacks, and maps the Rx onNext and onError events to
 * onSuccess and onFailure; completion does nothing.
 */
package com.quabeno.live.ui.register.progress;

import androidx.annotation.NonNull;

public abstract class UploadProgressObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onNext(@NonNull T value) {
        this.onSuccess(value);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public void updateProgress(long fileLength, long totalProgress) {
        // percentage of the body written so far; skipped while the length is unknown
        if (fileLength > 0) {
            // Example: 250 of 1000 bytes gives 25; multiplying before dividing keeps the integer
            // result from being truncated to 0.
            onProgress((int) ((totalProgress * 100) / fileLength));
        }
    }

    public abstract void onProgress(int progress);

    public abstract void onSuccess(T responseBody);

    public abstract void onFailure(Throwable throwable);
}
