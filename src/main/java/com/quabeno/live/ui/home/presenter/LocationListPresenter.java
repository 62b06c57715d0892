/*
 * loadNearby cancels the previous request, then either reports that it is offline or sends the
 * request. Its result reaches onLoaded or onLoadError on the main thread, and each of them stops
 * the view's refresh first. detachView disposes the pending request.
 */
package com.quabeno.live.ui.home.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.UserDetail;
import com.quabeno.live.ui.home.contract.NearbyContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.UUID;

/** Loads the nearby users page by page (/api/v1/feed/nearList); a newer request drops the older. */
public class LocationListPresenter extends BasePresenter<NearbyContract.View2> implements NearbyContract.Presenter {

    private Disposable disposable;

    @Override
    public void loadNearby(int pageIndex, int pageSize, boolean refresh) {
        RxUtils.disposeSafely(disposable);
        // When offline the view stops refreshing and gets a toast, and no request is sent; with no
        // view attached the check is skipped.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.stopRefresh();
            view.showDelayedToast();
            return;
        }
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
        disposable = ApiClient.getService().getLocationList(pageIndex, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoaded(response, refresh), this::onLoadError);
    }

    private void onLoaded(BaseResponse<ArrayList<UserDetail>> response, boolean refresh) {
        if (view == null) {
            return;
        }
        // The refresh indicator is stopped on every outcome, before the result is handled.
        view.stopRefresh();
        // Only the status is checked: a 200 response with null data is still handed to the view.
        if (response == null || response.getStatus() != 200) {
            view.showDelayedToast();
        } else if (refresh) {
            view.onRefreshData(response);
        } else {
            view.onLoadMoreData(response);
        }
    }

    private void onLoadError(Throwable throwable) {
        if (view != null) {
            view.stopRefresh();
            view.showDelayedToast();
        }
    }

    @Override
    public void detachView() {
        // The pending request is disposed before the view is detached.
        RxUtils.disposeSafely(disposable);
        super.detachView();
    }
}
