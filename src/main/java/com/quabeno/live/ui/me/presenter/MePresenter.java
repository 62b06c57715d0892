/*
 * Runs the two me tab requests on the IO scheduler and delivers results on the main thread,
 * keeping one disposable per request. Starting a load disposes the previous request of the same
 * kind, so repeated loads never deliver twice. User info is passed on whatever its status, and the
 * view is then told to check messages. The video record is passed only on status 200 with data.
 * Both requests share one error path, and detachView disposes both before the base class drops the
 * view.
 */
package com.quabeno.live.ui.me.presenter;

import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.VideoResponse;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.me.contract.MeContract;
import com.quabeno.live.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads /users/me/userInfo and /users/video/info for the me tab. A failed request shows the
 * service error; an answer that comes after the view has detached is dropped.
 */
public class MePresenter extends MeContract.MePresenter {

    private Disposable userDisposable;
    private Disposable videoDisposable;

    @Override
    public void loadUserInfo() {
        RxUtils.disposeSafely(userDisposable);
        userDisposable = ApiClient.getApi().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfo, this::onError);
    }

    private void onUserInfo(BaseResponse<UserInfo> response) {
        // Covers the gap between a result being queued on the main thread and detachView.
        if (view != null) {
            view.onUserInfoLoaded(response);
            // Called after onUserInfoLoaded, so the view already holds the new info when it asks
            // for the notice state.
            view.onMessageCheck();
        }
    }

    @Override
    public void loadVideoRecord() {
        RxUtils.disposeSafely(videoDisposable);
        // The id comes from the stored user info, not from a pending loadUserInfo answer.
        long userId = AppPrefs.getInstance().getUserInfo().getUserId();
        videoDisposable = ApiClient.getApi().videoInfo(UUID.randomUUID().toString(), System.currentTimeMillis(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVideoRecord, this::onError);
    }

    private void onVideoRecord(BaseResponse<VideoResponse> response) {
        // A non-200 or empty video answer is dropped without showing the service error.
        if (view != null && response.getStatus() == 200 && response.getData() != null) {
            view.onVideoRecordLoaded(response);
        }
    }

    private void onError(Throwable throwable) {
        throwable.printStackTrace();
        // A failure in either request leads to the same single showServiceError call.
        if (view != null) {
            view.showServiceError();
        }
    }

    @Override
    public void detachView() {
        // Disposing before super.detachView stops any request still in flight from delivering.
        RxUtils.disposeSafely(userDisposable);
        RxUtils.disposeSafely(videoDisposable);
        super.detachView();
    }
}
