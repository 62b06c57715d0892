/*
 * Fetches the subscription plans for a channel type and hands the outcome to the view.
 * loadProducts cancels any running request, fails at once when there is no network, and otherwise
 * sends one request whose result or error both hide the loading state and end by disposing the
 * request. The view may be gone at any point, so every callback checks it before use.
 */
package com.quabeno.live.ui.subscription.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.SubscriptionResponse;
import com.quabeno.live.ui.subscription.contract.SubscriptionContract;
import com.quabeno.live.util.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Loads the subscription plans of one channel; a new load cancels the one before. */
public class SubscriptionPresenter extends BasePresenter<SubscriptionContract.View2> implements SubscriptionContract.Presenter {
    /**
     * The only request in flight; replaced on each load and disposed when it finishes or fails.
     */
    private Disposable disposable;

    @Override
    public void loadProducts(int fromType) {
        // Cancels an earlier load, so a slower old response can never overwrite the newer one.
        RxUtils.disposeSafely(disposable);
        // The offline check runs only with a view attached; without one the request is sent
        // anyway.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }
        // Each call sends a fresh random id and the current time along with the channel type.
        disposable = ApiClient.getService().getSubscriptionProduct(UUID.randomUUID().toString(), System.currentTimeMillis(), fromType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> {
                    // Runs when the request is subscribed, before the network work starts on the
                    // io thread.
                    if (view != null) view.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProducts, this::onError);
    }

    private void onProducts(BaseResponse<ArrayList<SubscriptionResponse>> response) {
        if (view != null) {
            view.hideLoading();
            // A response without data counts as a failure, so the view gets showError rather than
            // an empty list.
            if (response != null && response.getData() != null) {
                view.showProducts(response);
            } else {
                view.showError();
            }
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Any error, network or parsing, ends the same way as a missing response.
     */
    private void onError(Throwable throwable) {
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.disposeSafely(disposable);
    }
}
