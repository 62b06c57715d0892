/*
 * Loads a paged gift ranking and moves the attached view through loading, data, empty and error
 * states. requestGiftRecords cancels any request still held in disposable, then either reports an
 * offline error at once or starts one RxJava call that runs on an IO thread and delivers on the
 * main thread. The subscribe, result and error handlers each check the view for null, since it may
 * be detached by then, and the result and error handlers dispose the shared disposable when done.
 */
package com.quabeno.live.ui.giftfeed.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.giftfeed.contract.GiftRecordsContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class GiftRankPresenter extends BasePresenter<GiftRecordsContract.View2> implements GiftRecordsContract.Presenter {
    /**
     * The one request in flight; replaced by each new request and disposed when it ends or when a
     * newer request starts.
     */
    private Disposable disposable;

    @Override
    public void requestGiftRecords(String userId, String anchorId, String category, int page, int pageSize, String extra,
                             long timestamp, final boolean isRefresh) {
        // Cancelling the earlier call first stops an older, slower response from reaching the view
        // after a newer request.
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        // 网络不可用时的处理
        boolean isNetworkError = CommonUtils.isNotNull(view)
                && !NetworkUtils.isNetworkAvailable(getContext());
        // The flag can be true only while a view is attached; with no view it stays false and the
        // request is sent anyway.
        if (isNetworkError) {
            // 显示无数据页面
            view.showEmptyState();
            // 显示错误页面
            view.showErrorState();
        } else {
            // Each call sends a new random UUID and the current time in milliseconds along with
            // the paging arguments.
            disposable = ApiClient.getService().giftRankDex(userId, anchorId, category, page, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(subscription -> onRankSubscribe(subscription))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onRankResult(isRefresh, response), error -> onRankError(error));
        }
    }

    private void onRankSubscribe(Disposable subscription) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // 显示loading页面
            view.showLoadingState();
        }
    }

    private void onRankResult(boolean isRefresh, BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(view)) {

            if (CommonUtils.isNotNull(response)) {
                // isRefresh chooses between replacing the shown list and appending another page to
                // it.
                if (isRefresh) {
                    view.showData(response);
                } else {
                    // 新的数据
                    view.showMoreData(response);
                }
            } else {
                // 没有数据
                view.showNoMoreData();
            }
            // 显示无数据页面
            view.showEmptyState();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onRankError(Throwable error) throws Exception {

        if (CommonUtils.isNotNull(view)) {
            // 显示无数据页面
            view.showEmptyState();

            // 显示错误页面
            view.showErrorState();
        }
        RxUtils.disposeSafely(disposable);
    }
}
