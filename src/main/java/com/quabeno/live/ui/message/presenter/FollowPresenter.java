/*
 * Loads pages of follow results for a ChatListContract view, one request at a time. loadFollow
 * disposes any earlier request, reports an error at once if the network is unavailable, and
 * otherwise runs getFollow on the io scheduler with results on the main thread. The flag picks
 * refresh or load-more display, a null response shows the empty state, and both outcomes hide
 * loading and dispose the subscription.
 */
package com.quabeno.live.ui.message.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.message.contract.ChatListContract;
import com.quabeno.live.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FollowPresenter extends BasePresenter<ChatListContract.View2> implements ChatListContract.Presenter {
    /**
     * Only the latest request is kept; starting a new load disposes the previous one, so a slower
     * old reply is never delivered.
     */
    private Disposable disposable;

    @Override
    public void loadFollow(int page, int pageSize, boolean flag) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            this.view.hideLoading();
            this.view.showError();
            return;
        }
        // A new random UUID string and the current time go with each request, along with the page
        // and page size.
        disposable = ApiClient.getApi().getFollow(page, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleResponse(flag, result), throwable -> onError(throwable));
    }

    private void handleResponse(boolean refresh, BaseResponse baseResponse) throws Exception {
        // The view calls are skipped when no view is attached, but disposal below still runs.
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(baseResponse)) {
                // A refresh replaces the shown results and a load-more appends to them; null data
                // shows the empty state instead.
                if (refresh) view.showRefreshResult(baseResponse);
                else view.showLoadMoreResult(baseResponse);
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
