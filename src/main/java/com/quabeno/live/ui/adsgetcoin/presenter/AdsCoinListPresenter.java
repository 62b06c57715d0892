/*
 * Fetches one page of the user's coin bill from the API on an IO thread and hands it to the view
 * on the main thread. The refresh flag decides whether the page replaces the list or is appended
 * to it. The previous subscription is disposed before a new request starts, so one request is in
 * flight at a time. Each callback disposes the current subscription when it finishes.
 */
package com.quabeno.live.ui.adsgetcoin.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.ui.adsgetcoin.contract.AdsCoinListContract;
import com.quabeno.live.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdsCoinListPresenter extends BasePresenter<AdsCoinListContract.View2> implements AdsCoinListContract.Presenter {

    Disposable disposable;

    @Override
    public void loadAccountBill(int page, int limit, final boolean refresh) {

        // Cancels any earlier page request, so its late response cannot reach the view after a
        // newer one.
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        if(CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())){
            view.hideLoading();
            view.showError();
            return;
        }

        // Every request sends a random UUID and the current time in milliseconds along with page
        // and limit.
        disposable = ApiClient.getApi().getAccountBill(page, limit, UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (CommonUtils.isNotNull(view)) {
                // A null result counts as empty. Loading is hidden on every path that reaches the
                // view.
                if(CommonUtils.isNotNull(result)){
                    if (refresh) {
                        view.showRefreshedBills(result);
                    } else {
                        view.showMoreBills(result);
                    }
                }else{
                    view.showEmpty();
                }
                view.hideLoading();
            }
            RxUtils.disposeSafely(disposable);
        }, error -> {
            if (CommonUtils.isNotNull(view)) {
                view.hideLoading();
                view.showError();
            }
            RxUtils.disposeSafely(disposable);
        });
    }
}
