/*
 * Runs the two network requests of the gem purchase screen, loading a gem list and creating an
 * order, and reports each outcome to the attached view. Both requests share one disposable, so
 * starting either one cancels whichever is still in flight. Each request checks connectivity first
 * and shows loading once subscribed. It then delivers the response, or the empty state, on the
 * main thread, hides loading and disposes.
 */
package com.quabeno.live.ui.limited.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.limited.contract.GemsContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class GemsPresenter extends BasePresenter<GemsContract.Presenter> implements GemsContract.View2 {

    /**
     * Holds the current request; each new request replaces it, and it is disposed when a result or
     * error arrives.
     */
    private Disposable disposable;

    public GemsPresenter() {
    }

    @Override
    public void onGemSelected(int gemId) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        // The offline check only runs while a view is attached; without one the request is still
        // sent.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }

        // Each call sends a fresh random UUID and the current time in milliseconds alongside the
        // gem id.
        disposable = ApiClient.getApi()
                .geTimeLimitList(UUID.randomUUID().toString(), System.currentTimeMillis(), gemId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onGemListSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGemListResult, this::onGemListError);
    }

    /**
     * Called when the chain is subscribed, before any result, so loading shows while the request
     * is pending.
     */
    private void onGemListSubscribe(Disposable d) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    /**
     * A null response shows the empty state instead of being passed on; loading is hidden in both
     * cases.
     */
    private void onGemListResult(BaseResponse baseResponse) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(baseResponse)) {
                view.onGemListLoaded(baseResponse);
            } else {
                view.showEmpty();
            }
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onGemListError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Follows the same sequence as onGemSelected, passing its four arguments to pCreateOrder after
     * the UUID and timestamp.
     */
    @Override
    public void createOrder(String tid,int ts,String payPalId,int channelType) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }

        disposable = ApiClient.getApi()
                .pCreateOrder(UUID.randomUUID().toString(), System.currentTimeMillis(),tid,ts,payPalId,channelType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onOrderSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrderResult, this::onOrderError);
    }

    private void onOrderSubscribe(Disposable d) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    private void onOrderResult(BaseResponse baseResponse) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(baseResponse)) {
                view.onOrderCreated(baseResponse);
            } else {
                view.showEmpty();
            }
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onOrderError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.disposeSafely(disposable);
    }
}
