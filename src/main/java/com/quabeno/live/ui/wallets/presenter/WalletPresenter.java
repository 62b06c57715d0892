/*
 * Fetches the redeem product list and submits exchanges through ApiClient with RxJava. Network
 * work runs on the io scheduler and results arrive on the Android main thread for the attached
 * view. Each operation keeps its own Disposable, so a new request cancels only an earlier one of
 * the same kind. Each subscription is disposed after its first result or error.
 */
package com.quabeno.live.ui.wallets.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.wallets.contract.WalletContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class WalletPresenter extends BasePresenter<WalletContract.View2> implements WalletContract.Presenter {
    private Disposable productDisposable;
    private Disposable exchangeDisposable;
    @Override
    public void loadProducts() {
        // Disposing any earlier product request first leaves at most one in flight, so a stale
        // list cannot reach the view after a newer call.
        if (CommonUtils.isNotNull(productDisposable)) {
            RxUtils.disposeSafely(productDisposable);
        }
        // When a view is attached and there is no network, the call ends quietly; with no view
        // attached, the request is still sent.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            return;
        }
        // Each call passes a fresh random UUID string and the current time in milliseconds along
        // with the request.
        productDisposable = ApiClient.getInstance().reedEmProductList(UUID.randomUUID().toString(),
                System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    onProductsLoaded(response);
                }, throwable -> {
                    onProductsError(throwable);
                });
    }

    private void onProductsLoaded(BaseResponse response) throws Exception {
        // A null view or null response skips the display step, but the subscription is still
        // disposed.
        if (CommonUtils.isNotNull(view) && CommonUtils.isNotNull(response)) {
            view.showProducts(response);
        }
        RxUtils.disposeSafely(productDisposable);
    }
    private void onProductsError(Throwable throwable) throws Exception {
        // The error only releases the subscription; nothing is passed to the view.
        RxUtils.disposeSafely(productDisposable);
    }

    @Override
    public void exchange2(int silverPackId) {

        if (CommonUtils.isNotNull(exchangeDisposable)) {
            RxUtils.disposeSafely(exchangeDisposable);
        }
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            return;
        }
        // Follows the same flow as loadProducts with silverPackId added; the separate
        // exchangeDisposable means an exchange never cancels a product load.
        exchangeDisposable = ApiClient.getInstance().exchange(UUID.randomUUID().toString(),System.currentTimeMillis()
        ,silverPackId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    onExchangeLoaded(response);
                }, throwable -> {
                    onExchangeError(throwable);
                });
    }
    private void onExchangeLoaded(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(view) && CommonUtils.isNotNull(response)) {
            view.showExchangeResult(response);
        }
        RxUtils.disposeSafely(exchangeDisposable);
    }
    private void onExchangeError(Throwable throwable) throws Exception {
        RxUtils.disposeSafely(exchangeDisposable);
    }
}
