/*
 * Fetches purchasable products and creates payment orders through the API service, and reports
 * each result to a PayContract.View2. Both requests share one disposable field, so starting either
 * one first disposes whatever request that field still holds, including a request of the other
 * kind. A request is skipped when a view is set and the network is down. Otherwise it runs on the
 * io scheduler, and its callbacks run on the Android main thread, update the view if one is still
 * set, and then dispose the subscription.
 */
package com.quabeno.live.ui.pay.order;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.pay.contract2.PayContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class OrderPresenter extends BasePresenter<PayContract.View2> implements PayContract.Presenter {
    /**
     * Holds the single in-flight request for both loadProducts and createOrder; every completion
     * and error handler disposes it once it has reported.
     */
    private Disposable disposable;

    @Override
    public void loadProducts(int channelsType) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        // The network check only runs when a view is set, so with a null view the request goes
        // ahead whether or not a network is available.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.onPurchaseStarted();
            return;
        }

        // Each call sends a new random UUID string and the current time in milliseconds. retry(2)
        // resubscribes after up to two errors, so a failing load makes at most three attempts.
        // onProductStart sits downstream of retry, so it fires once per call rather than once per
        // attempt.
        disposable = ApiClient.getService().getInBuyProduct(UUID.randomUUID().toString(), System.currentTimeMillis(), channelsType)
                .retry(2)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onProductStart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProductLoaded, this::onProductError);
    }

    private void onProductStart(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.onProductsEmpty();
        }
    }

    private void onProductLoaded(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // A null response is reported as onPurchaseFinished instead of being passed on as
            // loaded; hideLoading runs after either branch.
            if (CommonUtils.isNotNull(response)) {
                view.onProductsLoaded(response);
            } else {
                view.onPurchaseFinished();
            }
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onProductError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.onPurchaseStarted();
        }
        RxUtils.disposeSafely(disposable);
    }

    @Override
    public void createOrder(String channel, int channelType, String productId, int paymentMethod) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.onPurchaseStarted();
            return;
        }

        // Unlike loadProducts there is no retry here, so a single failed attempt goes straight to
        // onOrderError.
        disposable = ApiClient.getService().pCreateOrder(UUID.randomUUID().toString(), System.currentTimeMillis(), channel, channelType, productId, paymentMethod)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onOrderStart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrderCreated, this::onOrderError);
    }

    private void onOrderStart(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.onProductsEmpty();
        }
    }

    private void onOrderCreated(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(response)) {
                view.onPayLinkLoaded(response);
            } else {
                view.onPurchaseFinished();
            }
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onOrderError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.onPurchaseStarted();
        }
        RxUtils.disposeSafely(disposable);
    }
}
