/*
 * Fetches order pages and repay links on an IO thread and delivers the results on the main thread.
 * Both requests share one disposable, so starting either one cancels whichever is still running.
 * On subscribe, each request shows the view's empty state. A non-null body goes to the matching
 * view callback and a null one to showNoData, then hideLoading follows; errors call hideLoading
 * and showError.
 */
package com.quabeno.live.ui.order.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.order.contract.OrderRecordsContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class OrderRecordsPresenter extends BasePresenter<OrderRecordsContract.View2> implements OrderRecordsContract.Presenter {
    private Disposable disposable;

    @Override
    public void loadOrders(int page, int pageSize, boolean showLoadingUi) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        // If a view is attached and there is no network, the view gets hideLoading and showError
        // and no request is sent; with no view attached, the request goes out anyway.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }
        // Each call sends a fresh random UUID and the current time in milliseconds along with the
        // page and page size.
        disposable = ApiClient.getService()
                .getOrder(UUID.randomUUID().toString(), System.currentTimeMillis(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onLoadStart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> onOrdersResult(showLoadingUi, body), this::onOrdersError);
    }

    /**
     * The parameter hides the disposable field, and only the view is touched.
     */
    private void onLoadStart(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showEmpty();
        }
    }

    /**
     * Skips the view calls if the view has detached, but still disposes the subscription.
     */
    private void onOrdersResult(boolean showLoadingUi, BaseResponse body) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(body)) {
                if(showLoadingUi){
                    view.onOrdersLoaded(body);
                }else{
                    view.onRefreshLoaded(body);
                }
            } else {
                view.showNoData();
            }
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onOrdersError(Throwable e) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Works like loadOrders, but the result goes to onPayUrl. The hideLoading call that follows
     * also closes the loading dialog the activity opened before calling this.
     */
    @Override
    public void repay2(int orderId) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }
        disposable = ApiClient.getService()
                .repay(UUID.randomUUID().toString(), System.currentTimeMillis(), orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onRepayStart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRepayResult, this::onRepayError);
    }

    private void onRepayStart(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showEmpty();
        }
    }

    private void onRepayResult(BaseResponse body) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(body)) {
                view.onPayUrl(body);
            } else {
                view.showNoData();
            }
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    private void onRepayError(Throwable e) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.disposeSafely(disposable);
    }
}
