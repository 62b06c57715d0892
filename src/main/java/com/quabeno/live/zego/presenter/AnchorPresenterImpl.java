/*
 * Presenter for an anchor screen that makes three network calls: starting a live session, exiting
 * it, and loading a recording config. Each call first disposes any earlier request held in the
 * same field, then subscribes on the io scheduler. It shows loading on subscribe and delivers
 * results on the main thread to the view, if one is attached. startLive and exitLive2 share
 * liveDisposable, so starting one cancels an in-flight run of the other, while loadRecordConfig
 * has its own configDisposable. Every success and error handler disposes its field after notifying
 * the view.
 */
package com.quabeno.live.zego.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.zego.view.AnchorContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class AnchorPresenterImpl extends BasePresenter<AnchorContract.AnchorView> implements AnchorContract.AnchorPresenter {
    private Disposable liveDisposable;
    private Disposable configDisposable;

    @Override
    public void startLive(long roomId, String subjectIdList) {
        if (CommonUtils.isNotNull(liveDisposable)) {
            RxUtils.disposeSafely(liveDisposable);
        }
        // Offline, the start fails at once without a request, but only when a view is attached;
        // with no view, the request is still made.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showStartFailed();
            return;
        }
        // Unlike StartLiveImpl, the second argument is fixed at 2; each call also sends a fresh
        // UUID and the current time in milliseconds.
        liveDisposable = ApiClient.getInstance().getAccount(roomId, 2,
                UUID.randomUUID().toString(), System.currentTimeMillis(), subjectIdList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> onStartSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> onStartSuccess(baseResponse), e -> onStartError(e));
    }

    @Override
    public void exitLive2(long roomId) {
        if (CommonUtils.isNotNull(liveDisposable)) {
            RxUtils.disposeSafely(liveDisposable);
        }

        // There is no network check here, so offline the request is still issued and ends through
        // onExitError.
        liveDisposable = ApiClient.getInstance().exitLive(UUID.randomUUID().toString(), System.currentTimeMillis(), roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> onExitSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> onExitSuccess(baseResponse), e -> onExitError(e));
    }

    private void onExitSubscribe(Disposable d) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    private void onExitSuccess(BaseResponse baseResponse) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // Success and error both call onExitDone, so the view leaves the same way whatever the
            // server answers.
            view.onExitDone();
        }

        // Disposing after the stream has already ended releases the subscription held in the
        // shared field.
        RxUtils.disposeSafely(liveDisposable);
    }

    private void onExitError(Throwable e) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.onExitDone();
        }

        RxUtils.disposeSafely(liveDisposable);
    }

    @Override
    public void loadRecordConfig() {
        if (CommonUtils.isNotNull(configDisposable)) {
            RxUtils.disposeSafely(configDisposable);
        }
        // Offline, loading is hidden and no message is shown for the config.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            return;
        }
        configDisposable = ApiClient.getInstance().requestAnchorRecordConfig(
                UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> onConfigSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> onConfigSuccess(baseResponse), e -> onConfigError(e));
    }

    private void onConfigSubscribe(Disposable d) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    private void onConfigSuccess(BaseResponse baseResponse) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // A null response only hides loading; no failure is reported for the config.
            if (CommonUtils.isNotNull(baseResponse)) {
                view.showRecordConfig(baseResponse);
            }
            view.hideLoading();
        }

        RxUtils.disposeSafely(configDisposable);
    }

    private void onConfigError(Throwable e) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
        }

        RxUtils.disposeSafely(configDisposable);
    }

    private void onStartSubscribe(Disposable d) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    private void onStartSuccess(BaseResponse baseResponse) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // A null response is treated as failure through onStartFailed, while a thrown error
            // goes through showStartFailed in onStartError; the view keeps these two callbacks
            // separate.
            if (CommonUtils.isNotNull(baseResponse)) {
                view.showAccount(baseResponse);
            } else {
                view.onStartFailed();
            }
            view.hideLoading();
        }

        RxUtils.disposeSafely(liveDisposable);
    }

    private void onStartError(Throwable e) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showStartFailed();
        }

        RxUtils.disposeSafely(liveDisposable);
    }
}
