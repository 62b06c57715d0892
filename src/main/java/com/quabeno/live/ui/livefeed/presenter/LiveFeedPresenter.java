/*
 * Loads live feed pages and reports them to the attached view. loadFeed disposes any earlier
 * request, checks connectivity, then subscribes; the success and error handlers pick the view
 * callback and release the one disposable field, so one request is in flight at a time.
 */
package com.quabeno.live.ui.livefeed.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.livefeed.contract.LiveFeedContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class LiveFeedPresenter extends BasePresenter<LiveFeedContract.View2> implements LiveFeedContract.Presenter {

    private Disposable disposable;

    @Override
    public void loadFeed(int offset, String country, boolean isRefresh) {
        // A second call, such as a refresh during paging, drops the older response before it can
        // reach the view.
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        // The offline shortcut needs an attached view; without one the request is still sent.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }

        // Each request carries a random id and the current time along with the offset and country.
        this.disposable = ApiClient.getService().requestLiveFeed(offset, country, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) th -> {onLoadStart(th);})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((t)-> onLoadSuccess(isRefresh, t),
                        th -> onLoadError(th)
                );
    }

    private void onLoadStart(Disposable th) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    /**
     * isRefresh picks showFeed over appendFeed and a null response shows the empty state;
     * hideLoading runs in each branch once a view is attached.
     */
    private void onLoadSuccess(boolean isRefresh, BaseResponse t) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(t)) {
                if (isRefresh) {
                    view.showFeed(t);
                } else {
                    view.appendFeed(t);
                }
            } else {
                view.showEmpty();
            }
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onLoadError(Throwable throwable) {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.disposeSafely(disposable);
    }
}
