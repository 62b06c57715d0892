/*
 * Sends the feedback screen's two network requests, an image upload and a feedback submission, on
 * the IO scheduler and delivers their outcome to the attached view on the main thread. Both
 * requests keep their subscription in one shared field, so starting either one cancels whichever
 * request is still pending, and each completion disposes it. Before sending, each method checks
 * connectivity when a view is attached and reports a missing connection through the view. The
 * upload streams the file through a progress-reporting request body whose observer only logs
 * progress.
 */
package com.quabeno.live.ui.feedback.presenter;

import android.text.TextUtils;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.request.RequestParams;
import com.quabeno.live.ui.feedback.contract.FeedbackContract;
import com.quabeno.live.ui.register.bean.UploadResultBean;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.RxUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View2> implements FeedbackContract.Presenter {
    /**
     * Holds the subscription of whichever request, upload or submission, was started last; both
     * entry points and all four result handlers share it.
     */
    Disposable uploadDisposable;


    @Override
    public void uploadImage(String s) {
        // Cancels a previous upload or submission still in flight, so only the latest request can
        // reach the view.
        if (CommonUtils.isNotNull(uploadDisposable)) {
            RxUtils.disposeSafely(uploadDisposable);
        }
        // Connectivity is only checked while a view is attached; without a view the request is
        // sent anyway.
        if (CommonUtils.isNotNull(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                view.showUploadError();
                return;
            }

        }
        // A null or empty path sends nothing and calls no view method.
        if (!TextUtils.isEmpty(s)) {
            File file = new File(s);
            // The whole file becomes the body, labelled multipart/form-data; the
            // ProgressRequestBody wrapper reports each write of it to the observer.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            ProgressObserver<UploadResultBean> observer = createUploadObserver();
            //创建有进度回调的RequestBody
            ProgressRequestBody<UploadResultBean> progressRequestBody = new ProgressRequestBody<>(requestBody, observer);
            String fileName = file.getName();
            try {
                // Encodes the name for the form-data header, e.g. "my photo.jpg" becomes
                // "my+photo.jpg"; if encoding throws, the raw name is kept.
                fileName = URLEncoder.encode(file.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, progressRequestBody);

            // The same params object supplies both the service and the timestamp and nonce sent
            // with the upload, so all of them come from one call to RequestParams.create.
            final RequestParams params = RequestParams.create(AppPrefs.getInstance().getToken());
            uploadDisposable=
                    ApiClient.getService(params)
                    .uploadImg(params.timestamp, params.nonce, part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onUploadSuccess(response), throwable -> onUploadFailure(throwable));
        }

    }

    /**
     * Passes a non-null response to the view and otherwise reports an empty upload; in both cases
     * the loading indicator is hidden, then the shared subscription is released.
     */
    private void onUploadSuccess(BaseResponse data) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(data)) {
                view.onUploadSuccess(data);
            } else {
                view.showUploadEmpty();
            }
            view.hideLoading();
        }
        RxUtils.disposeSafely(uploadDisposable);
    }

    /**
     * Hides loading, shows the upload error and logs the throwable's message.
     */
    private void onUploadFailure(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showUploadError();
        }
        RxUtils.disposeSafely(uploadDisposable);
        LogUtils.e("onFailure", throwable.getMessage());
    }



    /**
     * Builds the observer that ProgressRequestBody drives; each of its callbacks only writes to
     * the log.
     */
    private ProgressObserver<UploadResultBean> createUploadObserver() {
        return new ProgressObserver<UploadResultBean>() {
            @Override
            public void onResult(UploadResultBean s) {
                LogUtils.e("RxProgressObserver", s.getMessage());

            }

            @Override
            public void onFailure(Throwable throwable) {
                LogUtils.e("onFailure", throwable.getMessage());
            }

            @Override
            public void onProgress(int progress) {
                LogUtils.d("onProgress", progress);
            }
        };
    }



    @Override
    public void submitFeedback(String messageStr, String messageType, String mobile, String email, String imageLogo) {
        // Uses the same shared field as uploadImage, so submitting cancels an upload that is still
        // running.
        if (CommonUtils.isNotNull(uploadDisposable)) {
            RxUtils.disposeSafely(uploadDisposable);
        }
        if (CommonUtils.isNotNull(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                // A missing connection is reported through showUploadError here as well, not
                // through showSubmitError.
                view.showUploadError();
                return;
            }

        }
        uploadDisposable =
                ApiClient.getInstance()
                        .feedbackRequst(messageStr, messageType, mobile, email, imageLogo, UUID.randomUUID().toString(), System.currentTimeMillis())
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> onFeedbackSuccess(baseResponse), throwable -> onFeedbackFailure(throwable));
    }

    /**
     * Mirrors onUploadSuccess, using the submit callbacks.
     */
    private void onFeedbackSuccess(BaseResponse data) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(data)) {
                view.onFeedbackSuccess(data);
            } else {
                view.showSubmitEmpty();
            }
            view.hideLoading();
        }
        RxUtils.disposeSafely(uploadDisposable);
    }

    /**
     * Unlike onUploadFailure, this handler does not log the throwable.
     */
    private void onFeedbackFailure(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showSubmitError();
        }
        RxUtils.disposeSafely(uploadDisposable);
    }
}
