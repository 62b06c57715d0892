/*
 * Fetches one page of notification messages on an IO thread and delivers the result to the view on
 * the main thread. loadMessages first disposes any request still running. When a view is attached
 * and there is no network, it ends the load at once. Otherwise it subscribes to the message-list
 * API, calls showErrorState on subscribe, and then calls onResponse or onError, both of which
 * finish by disposing the stored subscription.
 */
package com.quabeno.live.ui.announcement.presenter;

import com.quabeno.live.ui.announcement.contract.AnnouncementContract;
import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class AnnouncementPresenter extends BasePresenter<AnnouncementContract.View2> implements AnnouncementContract.Presenter {

    /**
     * The current request, kept so a new loadMessages call can cancel it and the callbacks can
     * release it.
     */
    private Disposable disposable;

    @Override
    public void loadMessages(int userId, int pageNum, int pageSize, boolean isFirst) {
        // Cancelling the earlier request stops an older page from arriving after a newer one.
        if (CommonUtils.isNotNull(disposable)){
            RxUtils.disposeSafely(disposable);
        }
        // With no view attached the network check is skipped and the request is still sent.
        if (CommonUtils.isNotNull(view)){
            if (!NetworkUtils.isNetworkAvailable(getContext())){
                view.onLoadComplete();
                view.showEmptyOrContent();
                return;
            }
        }
        // Every request carries a new random UUID and the current time in milliseconds.
        disposable = ApiClient.getApi().messageList(userId, pageNum, 20, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> onRequestStart(disposable)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onResponse(isFirst, response), throwable -> onError(throwable));
    }

    private void onRequestStart(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)){
            view.showErrorState();
        }
    }

    /**
     * A null response only rechecks whether the list is empty. onLoadComplete runs whether or not
     * the response was null, as long as a view is attached.
     */
    private void onResponse(boolean isFirst, BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(response)) {
                if (isFirst) {
                    view.onMessagesLoaded(response);
                } else {
                    view.onMoreMessagesLoaded(response);
                }
            } else {
                view.showEmptyOrContentAfterAppend();
            }
            view.onLoadComplete();
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Failures are logged and then handled like a finished load, so the list keeps the items it
     * already holds.
     */
    private void onError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (CommonUtils.isNotNull(view)){
            view.onLoadComplete();
            view.showEmptyOrContent();
        }
        RxUtils.disposeSafely(disposable);
    }
}
