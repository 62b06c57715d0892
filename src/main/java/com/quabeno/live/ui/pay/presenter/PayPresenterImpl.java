/*
 * Runs the three payment requests from PayContract against ApiClient and reports back to PayView.
 * Each call first disposes any request still running, checks the network, then starts a chain that
 * shows loading on subscribe, does the work on the io scheduler and delivers results on the main
 * thread. Results go to the matching view callback, a null response to showEmpty and any error to
 * showError, with loading hidden in each case.
 */
package com.quabeno.live.ui.pay.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.ui.pay.contract.PayContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

public class PayPresenterImpl extends BasePresenter<PayContract.PayView> implements PayContract.PayPresenter {

    /**
     * Shared by all three requests, so starting any one cancels whichever is still in flight; only
     * one runs at a time.
     */
    private Disposable disposable;

    @Override
    public void createOrder(String outTradeNo,int payType,String productId,int price) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        // The network check is skipped when there is no view, and the request then goes ahead.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }

        // Each call sends a fresh random UUID and the current time in milliseconds ahead of its
        // own arguments.
        disposable = ApiClient.getInstance()
                .pCreateOrder(UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                        outTradeNo,
                        payType,
                        productId,
                        price
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) subscription -> {
                    // doOnSubscribe sits below subscribeOn, so this runs when the chain is
                    // subscribed on the calling thread, not on the io thread.
                    if (CommonUtils.isNotNull(view)){
                        view.showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(repsone -> {
                    // A missing view drops the result, but the disposable is still released below.
                    if (CommonUtils.isNotNull(view)){
                        if (CommonUtils.isNotNull(repsone)){
                            view.onOrderCreated(repsone);
                        }else {
                            // A null response counts as empty, not as an error.
                            view.showEmpty();
                        }
                        view.hideLoading();
                    }
                    RxUtils.disposeSafely(disposable);
                }, throwable -> {
                    if (CommonUtils.isNotNull(view)){
                        view.hideLoading();
                        view.showError();
                    }
                    RxUtils.disposeSafely(disposable);
                });
    }

    @Override
    public void requestPaymentConfig(int type) {

        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }

        // Unlike the other two requests, this chain calls retry(2L) before scheduling, so the config
        // request has an extra step the others lack.
        disposable = ApiClient.getInstance()
                .paymentConfig(UUID.randomUUID().toString(),
                System.currentTimeMillis(),type)
                .retry(2L)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) subscription -> {
                    // Because retry(2L) sits above this step, showLoading runs once per call,
                    // while a failing request is resubscribed up to twice, three attempts in all,
                    // before the error handler runs.
                    if (CommonUtils.isNotNull(view)){
                        view.showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(repsone -> {
                    if (CommonUtils.isNotNull(view)){
                        if (CommonUtils.isNotNull(repsone)){
                            view.onPaymentConfig(repsone);
                        }else {
                            view.showEmpty();
                        }
                        view.hideLoading();
                    }
                    RxUtils.disposeSafely(disposable);
                }, throwable -> {
                    if (CommonUtils.isNotNull(view)){
                        view.hideLoading();
                        view.showError();
                    }
                    RxUtils.disposeSafely(disposable);
                });
    }

    @Override
    public void exchangeVip(int type) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }

        // Same flow as createOrder with no retry, so a single failure goes straight to showError.
        disposable = ApiClient.getInstance()
                .exchangeVIP(UUID.randomUUID().toString(),
                        System.currentTimeMillis(),type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) subscription -> {
                    if (CommonUtils.isNotNull(view)){
                        view.showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(repsone -> {
                    if (CommonUtils.isNotNull(view)){
                        if (CommonUtils.isNotNull(repsone)){
                            view.onExchangeResult(repsone);
                        }else {
                            view.showEmpty();
                        }
                        view.hideLoading();
                    }
                    RxUtils.disposeSafely(disposable);
                }, throwable -> {
                    if (CommonUtils.isNotNull(view)){
                        view.hideLoading();
                        view.showError();
                    }
                    RxUtils.disposeSafely(disposable);
                });
    }
}
