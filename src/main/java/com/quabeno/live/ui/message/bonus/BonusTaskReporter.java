/*
 * Sends a bonus-task-complete request for a task id through the API service and calls an optional
 * callback when a response arrives. The request runs on the io scheduler, and its result is
 * delivered on the Android main thread. There, the success and error handlers each clear
 * reportDisposable only if it already reports itself disposed. One eagerly built instance is
 * shared through getInstance.
 */
package com.quabeno.live.ui.message.bonus;

import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;

import java.util.UUID;

public class BonusTaskReporter {

    private io.reactivex.disposables.Disposable reportDisposable;
    private io.reactivex.disposables.Disposable pendingDisposable;

    private boolean reporting;

    private static final BonusTaskReporter getInstance = new BonusTaskReporter();
    public static BonusTaskReporter getInstance() {
        return getInstance;
    }

    /**
     * Clears the reporting flag and disposes only pendingDisposable. reportDisposable is left
     * alone, so a request already sent still completes and calls its callback.
     */
    public void cancel() {
        reporting = false;

        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
            pendingDisposable = null;
        }
    }

    public boolean isReporting() {
        return reporting;
    }

    /**
     * Each call overwrites reportDisposable; a finishing report leaves any other report in flight
     * running.
     */
    public void reportBonusTask(long taskId, final BonusReportCallback callback) {
        // A fresh random UUID and the current time are sent on every call, so two reports for the
        // same taskId differ in both values.
        reportDisposable = ApiClient.getService()
                .bonusTaskComplete(UUID.randomUUID().toString(), System.currentTimeMillis(), taskId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> handleReportSuccess(callback, baseResponse), throwable -> handleReportError(throwable));
    }

    /**
     * The callback runs first; a null callback just skips
     * notification.
     */
    private void handleReportSuccess(BonusReportCallback callback, BaseResponse baseResponse) throws Exception {
        if (callback != null) {
            callback.onReportSuccess();
        }

        if (reportDisposable != null && reportDisposable.isDisposed()) {
            reportDisposable = null;
        }
    }

    private void handleReportError(Throwable throwable) throws Exception {
        // Failures are only printed; the callback is not called.
        throwable.printStackTrace();

        if (reportDisposable != null && reportDisposable.isDisposed()) {
            reportDisposable = null;
        }
    }
}
