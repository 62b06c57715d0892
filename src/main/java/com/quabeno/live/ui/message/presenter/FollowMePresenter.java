/*
 * Loads pages of follow-me results for a RewardListContract view, one request at a time.
 * loadFollowMe disposes any earlier request first, then either reports an error at once when there
 * is no network or calls getFollowMe on the io scheduler and delivers on the main thread. The
 * boolean flag decides between refresh and load-more display, and a null response shows the empty
 * state. Both outcomes hide loading and dispose the subscription.
 */
package com.quabeno.live.ui.message.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.message.contract.RewardListContract;
import com.quabeno.live.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FollowMePresenter extends BasePresenter<RewardListContract.View2> implements RewardListContract.Presenter {
    /**
     * Holds only the latest request, so a new load cancels a pending one and its callbacks never
     * reach the view.
     */
    private Disposable disposable;

    @Override
    public void loadFollowMe(int page, int pageSize, boolean flag) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            this.view.hideLoading();
            this.view.showError();
            return;
        }
        // Every call sends a fresh random UUID string and the current time along with the page
        // values.
        disposable = ApiClient.getApi().getFollowMe(page, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleResponse(flag, result), throwable -> onError(throwable));
    }

    private void handleResponse(boolean refresh, BaseResponse baseResponse) throws Exception {
        // With the view detached, nothing is shown, but the subscription is still disposed.
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(baseResponse)) {
                // true shows the result as a refresh and false as a load-more; a null response
                // shows the empty state in either case.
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
