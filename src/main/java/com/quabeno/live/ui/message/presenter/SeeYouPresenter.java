/*
 * Loads pages of see-you results for a GiftListContract view, one request at a time. loadSeeYou
 * disposes any earlier request, shows an error right away if the network is unavailable, and
 * otherwise runs getSeeYou on the io scheduler with results delivered on the main thread. The flag
 * routes results to refresh or load-more display, a null response shows the empty state, and both
 * outcomes hide loading and dispose the subscription.
 */
package com.quabeno.live.ui.message.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.message.contract.GiftListContract;
import com.quabeno.live.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SeeYouPresenter extends BasePresenter<GiftListContract.View2> implements GiftListContract.Presenter {
    /**
     * Only the newest request is tracked; disposing it on each new load keeps stale replies from
     * reaching the view.
     */
    private Disposable disposable;

    @Override
    public void loadSeeYou(int page, int pageSize, boolean flag) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            this.view.hideLoading();
            this.view.showError();
            return;
        }
        // The argument order differs from the other presenters: the UUID and the timestamp come
        // before the page and page size.
        disposable = ApiClient.getApi().getSeeYou(UUID.randomUUID().toString(), System.currentTimeMillis(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleResponse(flag, result), throwable -> onError(throwable));
    }

    private void handleResponse(boolean refresh, BaseResponse baseResponse) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // true shows a refresh and false a load-more; null data shows the empty state, and
            // loading is hidden in both cases.
            if (CommonUtils.isNotNull(baseResponse)) {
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
