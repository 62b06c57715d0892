/*
 * Loads the IM anchor list for a NoticeListContract view in a single unpaged request.
 * loadIMAnchors disposes any earlier request and reports an error when the network is down.
 * Otherwise it calls getIMAnchorList on the io scheduler, shows loading once the chain is
 * subscribed, and delivers the result on the main thread. A non-null response is shown as the
 * conversation list and a null one as the empty state. Each outcome hides loading and disposes the
 * subscription.
 */
package com.quabeno.live.ui.message.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.message.contract.NoticeListContract;
import com.quabeno.live.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class IMAnchorPresenter extends BasePresenter<NoticeListContract.View2> implements NoticeListContract.Presenter {
    /**
     * Holds the current request only, so calling loadIMAnchors again cancels one still in flight.
     */
    private Disposable disposable;

    @Override
    public void loadIMAnchors() {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            this.view.hideLoading();
            this.view.showError();
            return;
        }
        // Unlike the paged presenters, this one turns on loading itself through doOnSubscribe,
        // before any response arrives.
        disposable = ApiClient.getApi().getIMAnchorList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleResponse(result), throwable -> onError(throwable));
    }


    /**
     * The Disposable argument is not used; this only turns on the loading indicator when a view is
     * attached.
     */
    private void onSubscribe(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    private void handleResponse(BaseResponse baseResponse) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // The whole response goes to the view; a null response shows the empty state, and
            // loading is hidden either way.
            if (CommonUtils.isNotNull(baseResponse)) {
                view.showConversationList(baseResponse);
            } else {
                view.showEmpty();
            }
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.disposeSafely(disposable);
    }
}
