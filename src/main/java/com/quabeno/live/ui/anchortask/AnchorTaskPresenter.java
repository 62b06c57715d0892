/*
 * Fetches the task list and claims rewards through the API service on an IO thread, then delivers
 * the results to the view on the main thread. Both requests share one disposable, so starting
 * either one cancels whichever request is still in flight. When a view is attached, each request
 * first checks connectivity and, if offline, reports an error without calling the network. Every
 * callback checks that the view is still attached before touching it.
 */
package com.quabeno.live.ui.anchortask;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.util.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.UUID;

public class AnchorTaskPresenter extends BasePresenter<AnchorTaskContract.AnchorTaskViewContract> implements AnchorTaskContract.AnchorTaskPresenterContract {

    /**
     * Holds only the latest request, so the reload that onRewardResult starts replaces the
     * finished claim request here.
     */
    private io.reactivex.disposables.Disposable disposable;

    @Override
    public void loadTasks() {

        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }

        // Each call sends a new random UUID and the current time in milliseconds with the request.
        disposable = ApiClient.getService()
                .getAnchorTask(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<io.reactivex.disposables.Disposable>) this::onSubscribe)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTasksLoaded,this::onTasksError);

    }

    /**
     * Runs when the request is subscribed and puts the view into its loading state. The claim
     * request has no such hook; the activity shows its own dialog before calling rewardTask.
     */
    private void onSubscribe(io.reactivex.disposables.Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    private void onTasksLoaded(BaseResponse value) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            ((AnchorTaskContract.AnchorTaskViewContract)view).showTasks(value);
            view.hideLoading();
        }
    }

    /**
     * Like the offline path, hideLoading runs before showError, so an empty list keeps the error
     * state.
     */
    private void onTasksError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.disposeSafely(disposable);
    }

    @Override
    public void rewardTask(int id) {

        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        if (CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }

        disposable = ApiClient.getService()
                .rewardAnchorTask(UUID.randomUUID().toString(), System.currentTimeMillis(),id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRewardLoaded,this::onRewardError);
    }

    private void onRewardLoaded(BaseResponse value) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            ((AnchorTaskContract.AnchorTaskViewContract)view).onRewardResult(value);
            view.hideLoading();
        }
    }

    private void onRewardError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showError();
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }
}
