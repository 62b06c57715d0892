/*
 * Runs two network calls for a view: a multipart file upload with progress logging, and an account
 * registration that also records an analytics event. Both share one Disposable, so starting either
 * call cancels whichever call is still pending, and each result or error handler disposes it when
 * done. Replies are observed on the main thread and reach the view only while it is attached,
 * since every handler checks the view for null first.
 */
package com.quabeno.live.ui.register.progress;

import android.text.TextUtils;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.request.RequestParams;
import com.quabeno.live.ui.register.contract.RegisterContract;
import com.quabeno.live.ui.register.bean.UploadResultBean;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.RxUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenter<RegisterContract.View2> implements RegisterContract.Presenter {

    /**
     * Holds the pending upload or registration; each request disposes it before storing its own
     * subscription.
     */
    Disposable disposable;

    @Override
    public void requestVerifyCode(String path) {

        if (CommonUtils.isNotNull(disposable)){
            RxUtils.disposeSafely(disposable);
        }

        // The offline branch runs only while a view is attached; with no view, the request goes
        // ahead without a network check.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.showLoading();
            view.hideLoading();
            return;
        }

        // A null or empty path sends nothing and gives the view no callback.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);

            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            UploadProgressObserver<UploadResultBean> callback = createProgressCallback();
            // The progress wrapper sits between the file body and the multipart part, so bytes are
            // counted while OkHttp streams the file.
            ProgressRequestBody<UploadResultBean> progressRequestBody = new ProgressRequestBody<>(requestBody, callback);

            // The raw name is kept if encoding fails; when encoded, "my photo.jpg" becomes
            // "my+photo.jpg".
            String fileName = file.getName();
            try {
                fileName = URLEncoder.encode(file.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, progressRequestBody);
            // One params object, built from the stored token, sets up the client and also supplies
            // the timestamp and nonce passed to the call.
            RequestParams params = RequestParams.create(AppPrefs.getInstance().getToken());
            disposable = ApiClient.getApiWithParams(params)
                    .uploadImg(params.timestamp, params.nonce, part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onUploadResult, this::onUploadError);
        }
    }

    private void onUploadResult(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // A null reply shows the empty view instead of being passed on.
            if (CommonUtils.isNotNull(response)) {
                view.onVerifyCodeResult(response);
            } else {
                view.showEmptyView();
            }
            view.showLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onUploadError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
        // Errors reach the view only as loading-state calls; the message is only logged.
        LogUtils.logMessage("onFailure", throwable.getMessage());
    }

    /**
     * This callback only logs. ProgressRequestBody drives it through updateProgress, which ends in
     * onProgress with a percentage.
     */
    private UploadProgressObserver<UploadResultBean> createProgressCallback() {
        return new UploadProgressObserver<UploadResultBean>() {

            @Override
            public void onProgress(int progress) {
                LogUtils.logValue("onProgress", progress);
            }

            @Override
            public void onSuccess(UploadResultBean bean) {
                LogUtils.logMessage("RxProgressObserver", bean.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.logMessage("onFailure", e.getMessage());
            }
        };
    }

    @Override
    public void registerAccount(String type, int userType, String uId,String af_organic, String username, String birthday,
                                String country, String currency, String deviceId, String deviceModel, String accessToken) {
        if (CommonUtils.isNotNull(disposable)){
            RxUtils.disposeSafely(disposable);
        }

        if (CommonUtils.isNotNull(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.showLoading();
                view.showErrorView();
                return;
            }
        }

        // Each call sends a fresh random UUID and the current time in milliseconds along with the
        // form fields.
        disposable = ApiClient.getApi()
                .requestRegister(type, userType, uId, af_organic,username, birthday, country, currency, deviceId,
                        deviceModel, accessToken,
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onRegisterSuccess(af_organic,response),this::onRegisterError);

    }

    private void onRegisterSuccess(String af_organic,BaseResponse response) throws Exception {
        // The analytics event is sent before the view check, so it is recorded even when the view
        // has gone.
        HashMap<String, String> params = new HashMap<>();
        params.put("af_organic", af_organic);
        MobclickAgent.onEvent(SocialApplication.getInstance(),"register_af_organic", params);
        if (CommonUtils.isNotNull(view)) {
            // A null reply shows the register loading state instead of a result.
            if (CommonUtils.isNotNull(response)) {
                view.onRegisterResult(response);
            } else {
                view.showRegisterLoading();
            }
            view.showLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onRegisterError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
            view.hideRegisterLoading();
        }
        RxUtils.disposeSafely(disposable);
    }
}
