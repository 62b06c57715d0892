/*
 * Presenter that requests the start of a live session for a given city, commodity type and subject
 * list, and reports the outcome to the start-live view. onSendResult cancels any earlier request
 * and fails at once when offline. Otherwise it calls getAccount on the io scheduler with a fresh
 * UUID and timestamp, shows loading on subscribe and handles results on the main thread.
 */
package com.quabeno.live.zego.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.zego.view.LiveRoomContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class StartLiveImpl extends BasePresenter<LiveRoomContract.StartLiveView> implements LiveRoomContract.StartLivePresenter {
    private Disposable liveDisposable;

    @Override
    public void onSendResult(long liveCityId, int liveCommodityTypeId, String subjectIdList) {
        if (CommonUtils.isNotNull(liveDisposable)) {
            RxUtils.disposeSafely(liveDisposable);
        }
        // The offline check applies only when a view is attached; without one, the request goes
        // ahead.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showStartFailed();
            return;
        }

        liveDisposable = ApiClient.getInstance().getAccount(liveCityId, liveCommodityTypeId,
                UUID.randomUUID().toString(), System.currentTimeMillis(), subjectIdList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> onStartSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> onStartSuccess(baseResponse), e -> onStartError(e));
    }

    private void onStartSubscribe(Disposable d) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    private void onStartSuccess(BaseResponse baseResponse) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // A null response goes to onStartFailed and a thrown error to showStartFailed; when a
            // view exists, loading is hidden in both cases.
            if (CommonUtils.isNotNull(baseResponse)) {
                view.showAccount(baseResponse);
            } else {
                view.onStartFailed();
            }
            view.hideLoading();
        }

        // The field is disposed after every outcome, so the next onSendResult finds nothing live
        // to cancel.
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
