/*
 * loadHistory cancels the previous feed request, checks the network and shows loading, then sends
 * the request. onLoaded or onLoadError reports back to the view on the main thread. Follow and
 * unfollow are separate, untracked requests whose results go to onActionResult, and their errors
 * are ignored. Every callback checks for a detached view, and detachView cancels only the feed
 * request.
 */
package com.quabeno.live.ui.home.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.HotData;
import com.quabeno.live.ui.home.contract.HistoryContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Loads the hot feed of a country page by page (/api/v1/feed/hotList) and follows or unfollows a
 * user of it. One feed request runs at a time; a newer one drops the older.
 */
public class HotListPresenter extends BasePresenter<HistoryContract.View2> implements HistoryContract.Presenter {

    /**
     * Only the feed request is held here; follow and unfollow subscriptions are not stored, so
     * detachView does not cancel them.
     */
    private Disposable disposable;

    @Override
    public void loadHistory(int page, int pageSize, int countryId, boolean isRefresh) {
        // The previous request is dropped first, even when the network check below returns early.
        RxUtils.disposeSafely(disposable);
        // With no view attached the network check is skipped and the request is still sent.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
        disposable = ApiClient.getService().getHotList(page, pageSize, countryId, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoaded(response, isRefresh), this::onLoadError);
    }

    private void onLoaded(BaseResponse<HotData> response, boolean isRefresh) {
        if (view == null) {
            return;
        }
        // A non-200 status or null data is handled as an error.
        if (response == null || response.getStatus() != 200 || response.getData() == null) {
            view.hideLoading();
            view.showError();
            return;
        }
        // Data is handed over before loading is hidden. The empty state is only shown on a
        // refresh: a refresh with no users calls showEmpty, while an empty load-more page just
        // adds nothing.
        if (isRefresh) {
            view.onRefreshSuccess(response);
        } else {
            view.onLoadMoreSuccess(response);
        }
        view.hideLoading();
        if (isRefresh && (response.getData().getFeedUserInfoVos() == null || response.getData().getFeedUserInfoVos().isEmpty())) {
            view.showEmpty();
        }
    }

    private void onLoadError(Throwable throwable) {
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }

    @Override
    public void followUser(long userId) {
        ApiClient.getService().createConcerns(userId, UUID.randomUUID().toString(), System.currentTimeMillis(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAction, this::onActionError);
    }

    @Override
    public void unfollowUser(long userId) {
        ApiClient.getService().removeConcerns(userId, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAction, this::onActionError);
    }

    private void onAction(BaseResponse<String> response) {
        if (view != null) {
            view.onActionResult(response);
        }
    }

    /**
     * Follow and unfollow errors are ignored, and the view is not told.
     */
    private void onActionError(Throwable throwable) {
    }

    @Override
    public void detachView() {
        // The feed request is disposed before the view is detached.
        RxUtils.disposeSafely(disposable);
        super.detachView();
    }
}
