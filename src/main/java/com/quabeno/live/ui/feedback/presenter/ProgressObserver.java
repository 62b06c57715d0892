/*
 * Adapts an RxJava observer into result, failure and progress callbacks; completion is ignored,
 * and updateProgress turns a byte count into a whole percentage.
 */
package com.quabeno.live.ui.feedback.presenter;

/**
 *  带有进度监听的Observer
 */

public abstract class ProgressObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable throwable) {
        onFailure(throwable);
    }

    public abstract void onResult(T t);
    public abstract void onFailure(Throwable throwable);
    public abstract void onProgress(int progress);
    public void updateProgress(long max, long value) {
        if (max == 0) {
            return;
        }
        // Integer percentage, e.g. value 500 of max 2000 gives 25; a zero max returns without
        // calling onProgress.
        onProgress((int) (100 * value / max));
    }
}
