/*
 * Loads the payment channel configuration for a product type and reports it to a
 * ProductContract.View2. Each call first disposes the previous request and stops early when
 * offline. Otherwise it calls the service on the io scheduler and handles the result on the main
 * thread, where the handlers dispose the subscription.
 */
package com.quabeno.live.ui.pay.order;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.pay.contract2.ProductContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class PaymentConfigPresenter extends BasePresenter<ProductContract.View2> implements ProductContract.Presenter {
    private Disposable disposable;

    @Override
    public void loadPayChannels(int productType) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        // Being offline with a view set is reported exactly like a request error: onChannelsEmpty,
        // then onChannelsFailed.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.onChannelsEmpty();
            view.onChannelsFailed();
            return;
        }
        // retry(2) allows up to three attempts before onConfigError runs; onConfigStart is
        // downstream of the retry, so onChannelsLoading fires once per call.
        disposable = ApiClient.getService().paymentConfig(UUID.randomUUID().toString(), System.currentTimeMillis(), productType)
                .retry(2)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onConfigStart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConfigLoaded, this::onConfigError);
    }

    private void onConfigStart(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.onChannelsLoading();
        }
    }

    private void onConfigLoaded(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            // A null response calls onChannelsRetry instead of showing channels, and
            // onChannelsEmpty is then called after either branch.
            if (CommonUtils.isNotNull(response)) {
                view.onPayChannelsLoaded(response);
            } else {
                view.onChannelsRetry();
            }
            view.onChannelsEmpty();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onConfigError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.onChannelsEmpty();
            view.onChannelsFailed();
        }
        RxUtils.disposeSafely(disposable);
    }

}
