/*
 * Presenter for a task list screen that fetches the task list and claims rewards through
 * ApiClient. Each request runs on the RxJava io scheduler and delivers its result on the Android
 * main thread. The two flows each keep their own Disposable field, which is passed to
 * RxUtils.disposeSafely both before a new request starts and after that request succeeds or fails.
 * Every callback checks that a view is attached before touching it.
 */
package com.quabeno.live.ui.signin.task;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.signin.contract.SignInContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.UUID;

public class SignInTaskPresenter extends BasePresenter<SignInContract.View2> implements SignInContract.Presenter {

    private Disposable listDisposable;
    private Disposable claimDisposable;

    @Override
    public void loadData() {
        // The earlier list subscription, if any, is released before the field is replaced by the
        // new one.
        if (CommonUtils.isNotNull(listDisposable)) {
            RxUtils.disposeSafely(listDisposable);
        }
        // The network check runs only while a view is attached; with no view the request is still
        // sent.
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            return;
        }
        // Each call sends a fresh random UUID and the current time in milliseconds along with the
        // request.
        listDisposable = ApiClient.getInstance()
                .taskList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::onTaskListSubscribe)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTaskListLoaded, this::onTaskListError);
    }

    /**
     * Runs when the request is subscribed, before any response arrives, so the view can enter its
     * loading state.
     */
    private void onTaskListSubscribe(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.updateViewState();
        }
    }

    /**
     * A null response shows the placeholder instead of the list; onDataRefreshed is called in both
     * cases.
     */
    private void onTaskListLoaded(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(response)) {
                ((SignInContract.View2) view).showRewardList(response);
            } else {
                view.showPlaceholder();
            }
            view.onDataRefreshed();
        }
        RxUtils.disposeSafely(listDisposable);
    }

    /**
     * The view is told only to end its refresh and show the placeholder; the error itself is not
     * passed on.
     */
    private void onTaskListError(Throwable e) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.onDataRefreshed();
            view.showPlaceholder();
        }
        RxUtils.disposeSafely(listDisposable);
    }

    /**
     * Follows the same pattern as loadData and passes the task id to taskClaim, but it attaches no
     * subscribe hook, so the view gets no loading state for a claim.
     */
    @Override
    public void claimReward(int id) {
        if (CommonUtils.isNotNull(claimDisposable)) {
            RxUtils.disposeSafely(claimDisposable);
        }
        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            return;
        }
        claimDisposable = ApiClient.getInstance()
                .taskClaim(UUID.randomUUID().toString(), System.currentTimeMillis(), id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onClaimSuccess, this::onClaimError);
    }

    /**
     * The view hears of a claim only when a non-null response arrives.
     */
    private void onClaimSuccess(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(view) && CommonUtils.isNotNull(response)) {
            ((SignInContract.View2) view).onClaimSuccess(response);
        }
        RxUtils.disposeSafely(claimDisposable);
    }

    /**
     * A failed claim is not reported to the view; only the subscription is released.
     */
    private void onClaimError(Throwable e) throws Exception {
        RxUtils.disposeSafely(claimDisposable);
    }

}
