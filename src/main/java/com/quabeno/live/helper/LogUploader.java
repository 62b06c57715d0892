/*
 * Zips the log source directory into a temporary archive on a background executor and uploads it
 * as a multipart "file" field to the log endpoint. uploadLogs hands zipAndUploadLogs to
 * BackgroundExecutor, which rebuilds the archive and calls uploadLogFile. The upload's outcome is
 * only logged. A progress observer wrapped around the file body logs progress and its own result.
 */
package com.quabeno.live.helper;

import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.request.RequestParams;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.register.bean.UploadResultBean;
import com.quabeno.live.ui.register.progress.ProgressRequestBody;
import com.quabeno.live.ui.register.progress.UploadProgressObserver;
import com.cloud.im.util.FileUtil;
import com.cloud.im.util.ImLog;
import com.cloud.im.util.ZipUtils;
import com.cloud.im.ui.executor.BackgroundExecutor;
import com.quabeno.live.util.LogUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LogUploader {

    /**
     * volatile lets the double-checked lazy creation in getInstance publish a fully built instance
     * to other threads.
     */
    private static volatile LogUploader instance;

    public static LogUploader getInstance() {
        if (instance == null) {
            synchronized (LogUploader.class) {
                if (instance == null) {
                    instance = new LogUploader();
                }
            }
        }

        return instance;
    }

    private LogUploader() {
    }

    public void uploadLogs() {
        BackgroundExecutor.getInstance().execute(this::zipAndUploadLogs);
    }

    private void zipAndUploadLogs() {
        try {
            File dest = new File(FileUtil.getLogDir());
            // The log directory must exist before the archive is written into it.
            if (!dest.exists()) {
                dest.mkdirs();
            }

            // Any archive left from an earlier run is removed before a new one is written to the
            // same path.
            FileUtil.deleteFile(new File(FileUtil.getLogDir() + "tmp.zip"));

            ZipUtils.zip(FileUtil.getSourceDir(), FileUtil.getLogDir() + "tmp.zip");
            uploadLogFile(FileUtil.getLogDir() + "tmp.zip");

        } catch (Exception e) {
            // An exception from any step is printed and ends the run without uploading, and
            // nothing is retried.
            e.printStackTrace();
        }
    }

    private void uploadLogFile(String zipPath) {
        File logFile = new File(zipPath);

        // The whole file becomes one body typed multipart/form-data. It is then wrapped so the
        // bytes written can be reported as progress.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), logFile);

        UploadProgressObserver<UploadResultBean> resultObserver = createUploadObserver();
        ProgressRequestBody<UploadResultBean> progressRequestBody = new ProgressRequestBody<>(fileRequestBody, resultObserver);

        String fileName = logFile.getName();
        // The name is URL-encoded as UTF-8, which leaves "tmp.zip" unchanged. If the encoding is
        // rejected, the plain name set above is kept.
        try {
            fileName = URLEncoder.encode(logFile.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, progressRequestBody);
        // RequestParams built from the stored token supplies the timestamp, nonce and user id sent
        // with the upload, and is also passed to getService.
        RequestParams requestParams = RequestParams.create(AppPrefs.getInstance().getToken());

        // Success and failure are written to ImLog with the local time formatted as yyyy-MM-dd
        // HH:mm:ss.
        ApiClient.getService(requestParams).uploadLog(requestParams.timestamp, requestParams.nonce,
                requestParams.userId, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LogUploader::onUploadSuccess, LogUploader::onUploadError);
    }

    private static void onUploadSuccess(BaseResponse response) throws Exception{
        ImLog.log("log", "上传日志成功 time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis())));
    }

    private static void onUploadError(Throwable throwable) throws Exception{
        throwable.printStackTrace();
        ImLog.log("log", "上传日志失败 time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis())));
    }

    /**
     * This observer is handed to ProgressRequestBody and is separate from the subscribe handlers.
     * Its callbacks only write to the debug and error logs.
     */
    private UploadProgressObserver<UploadResultBean> createUploadObserver() {
        return new UploadProgressObserver<UploadResultBean>() {
            @Override
            public void onSuccess(UploadResultBean baseResp) {
                LogUtils.error("RxProgressObserver", baseResp.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.error("onFailure", e.getMessage());
            }

            @Override
            public void onProgress(int currentProgress) {
                LogUtils.debug("onProgress", Integer.valueOf(currentProgress));
            }
        };
    }
}
