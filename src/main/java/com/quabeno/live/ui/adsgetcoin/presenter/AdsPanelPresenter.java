/*
 * Loads the panel info and a panel reward from the API, each on an IO thread, with results
 * delivered on the main thread. The two requests use separate subscriptions, so starting one never
 * cancels the other. Repeating a call disposes that call's earlier subscription first. The success
 * handlers pass a non-null response to the view or report a panel error, while the error handlers
 * only make loading-panel calls. Each handler disposes its own subscription when it is done.
 */
package com.quabeno.live.ui.adsgetcoin.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.adsgetcoin.contract.AdsPanelContract;
import com.quabeno.live.util.RxUtils;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdsPanelPresenter extends BasePresenter<AdsPanelContract.View2> implements AdsPanelContract.Presenter {

    /**
     * Tracks the panel info request and is replaced on each loadPanelInfo call.
     */
    private Disposable disposable;
    /**
     * Kept apart from disposable, so a reward load leaves a pending info load running.
     */
    private Disposable rewardDisposable;

    @Override
    public void loadRewardPanel() {
        // Drops any reward request still waiting, including one inside its three-second delay.
        if (CommonUtils.isNotNull(rewardDisposable)) {
            RxUtils.disposeSafely(rewardDisposable);
        }
        if(CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())){
            view.showLoadingPanel();
            view.hideLoadingPanel();
            return;
        }

        // A successful reward response is emitted three seconds after it arrives, so the view
        // never gets the result sooner than that.
        rewardDisposable = ApiClient.getApi()
                .requestNineLuckyPanelReward(UUID.randomUUID().toString(), System.currentTimeMillis())
                .delay(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRewardResult, this::onRewardError);
    }

    @Override
    public void loadPanelInfo() {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        if(CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())){
            view.showLoadingPanel();
            view.hideLoadingPanel();
            return;
        }

        // Uses a fresh UUID and the current millisecond time on each call, as the reward request
        // does.
        disposable = ApiClient.getApi().requestNineLuckyPanelInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPanelInfo, this::onPanelError);

    }

    /**
     * Takes a raw BaseResponse, so it is passed unchecked to the typed showPanelInfo. A null
     * response is reported through showPanelError instead.
     */
    private void onPanelInfo(BaseResponse entity) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if(CommonUtils.isNotNull(entity)){
                view.showPanelInfo(entity);
            }else{
                view.showPanelError();
            }
            view.showLoadingPanel();
        }
        // Disposes only the info subscription, so a reward request in flight keeps running.
        RxUtils.disposeSafely(disposable);
    }

    private void onPanelError(Throwable error) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoadingPanel();
            view.hideLoadingPanel();
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Mirrors onPanelInfo for the reward response but clears rewardDisposable.
     */
    private void onRewardResult(BaseResponse entity) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if(CommonUtils.isNotNull(entity)){
                view.showRewardResult(entity);
            }else{
                view.showPanelError();
            }
            view.showLoadingPanel();
        }
        RxUtils.disposeSafely(rewardDisposable);
    }

    /**
     * A failed reward request makes the same loading-panel calls as a failed info request and
     * shows no error.
     */
    private void onRewardError(Throwable error) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoadingPanel();
            view.hideLoadingPanel();
        }
        RxUtils.disposeSafely(rewardDisposable);
    }
}
