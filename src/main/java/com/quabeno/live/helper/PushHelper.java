/*
 * A singleton sends the Firebase push token and device details to the server and reports push
 * receipt events. Each request carries a fresh UUID and timestamp, runs on the io scheduler and
 * returns on the main thread. The callbacks dispose the Disposable stored for that kind of
 * request.
 */
package com.quabeno.live.helper;

import android.os.Build;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.cloud.im.device.DeviceUtils;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PushHelper {
    private Disposable bindDisposable;
    private Disposable reportDisposable;

    /**
     * INSTANCE is created on the first getInstance call; class initialization makes that
     * thread-safe without locking.
     */
    private static class InstanceHolder {
        private static final PushHelper INSTANCE = new PushHelper();
    }

    public static PushHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PushHelper() {
    }

    /**
     * Logs the same values that it sends. Any earlier bind subscription is disposed first, so only
     * the latest bind can deliver a callback.
     */
    public void bindToken2() {
        LogUtils.log("PushHelper",
                "bindToken: " + FirebaseInstanceId.getInstance().getToken() + "\n" +
                        DeviceUtils.getDeviceId() + "\n" +
                        DeviceUtils.getDeviceInfo() + "\n" +
                        ApiClient.getChannel() + "\n" +
                        Build.MODEL + "\n" +
                        DisplayUtils.getScreenSize(SocialApplication.getContext()));

        RxUtils.disposeSafely(bindDisposable);
        bindDisposable = ApiClient.getApi()
                .bindToken(
                        UUID.randomUUID().toString(),
                        System.currentTimeMillis(),
                        FirebaseInstanceId.getInstance().getToken(),
                        DeviceUtils.getDeviceId(),
                        DeviceUtils.getDeviceInfo(),
                        ApiClient.getChannel(),
                        Build.MODEL,
                        DisplayUtils.getScreenSize(SocialApplication.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBindResponse,
                        this::onBindError);
    }

    /**
     * The response is not inspected; the subscription is only released.
     */
    private void onBindResponse(BaseResponse response) throws Exception {
        RxUtils.disposeSafely(bindDisposable);
    }

    /**
     * Errors are only printed; nothing retries the bind.
     */
    private void onBindError(Throwable error) throws Exception {
        RxUtils.disposeSafely(bindDisposable);
        error.printStackTrace();
    }


    /**
     * scene and receive are passed to the server unchanged. Unlike bindToken2, a new call does not
     * cancel an earlier pending report.
     */
    public void reportPush(String scene, boolean receive) {
        reportDisposable = ApiClient.getApi()
                .pushReport(UUID.randomUUID().toString(),
                        System.currentTimeMillis(),
                        scene,
                        receive
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReportResponse,
                        this::onReportError);
    }

    private void onReportResponse(BaseResponse response) throws Exception {
        RxUtils.disposeSafely(reportDisposable);
    }

    /**
     * Failures are only printed; no report is retried.
     */
    private void onReportError(Throwable error) throws Exception {
        RxUtils.disposeSafely(reportDisposable);
        error.printStackTrace();
    }

}
