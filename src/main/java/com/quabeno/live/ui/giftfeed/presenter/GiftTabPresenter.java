package com.quabeno.live.ui.giftfeed.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.giftfeed.contract.GiftUserRecordsContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class GiftTabPresenter extends BasePresenter<GiftUserRecordsContract.View2> implements GiftUserRecordsContract.Presenter {
    /**
     * Holds the current request so that a new call or a finished one can dispose it.
     */
    private Disposable disposable;

    @Override
    public void requestUserGiftRecords(String userId, String anchorId,
                                       int page, final boolean isRefresh) {

        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        // 网络不可用时的处理

        boolean isNetworkError = CommonUtils.isNotNull(view)
                && !NetworkUtils.isNetworkAvailable(getContext());

        // Offline is detected only while a view is attached; otherwise the request goes out
        // regardless.
        if (isNetworkError) {
            // 停止刷表
            view.onRefreshFinished();
            // 停止加载更多
            view.showLoadMoreResult();
        } else {
            // The request carries only the two ids, a new random UUID and the current time in
            // milliseconds.
            disposable = ApiClient.getService().giftTabList(userId, anchorId, UUID.randomUUID().toString(), System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(subscription -> onTabSubscribe(subscription))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onTabResult(isRefresh, response), error -> onTabError(error));
        }
    }

    private void onTabSubscribe(Disposable subscription) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // 显示loading页面
            view.showEmpty();
        }
    }

    private void onTabResult(boolean isRefresh, BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(view)) {

            // A non-null response is shown only on a refresh; for a load-more call it adds nothing
            // and only the refresh indicator stops.
            if (CommonUtils.isNotNull(response)) {
                if (isRefresh) {
                    view.showData(response);
                }
            } else {
                // 显示到底了
                view.showLoadMoreEnd();
            }
            // 停止刷新
            view.onRefreshFinished();
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * On failure both indicators are stopped so the view is not left spinning.
     */
    private void onTabError(Throwable error) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // 停止刷新
            view.onRefreshFinished();
            // 停止加载更多
            view.showLoadMoreResult();
        }
        RxUtils.disposeSafely(disposable);
    }

}
