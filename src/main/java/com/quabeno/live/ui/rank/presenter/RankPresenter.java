/*
 * Loads one of four ranking lists from the API and feeds the result to the attached view. Each
 * public load method follows the same steps: cancel whatever the shared disposable still holds,
 * stop with the error view when a view is attached but the network is down, then request a page on
 * the IO scheduler and handle it on the main thread. Handlers show loading on subscribe, then
 * replace or append the list, or show the empty or error view, and finally release the
 * subscription. Because all four share one field, starting any load cancels any other still in
 * flight.
 */
package com.quabeno.live.ui.rank.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.rank.contract.RankContract;
import com.quabeno.live.ui.rank.model.RankList;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class RankPresenter extends BasePresenter<RankContract.View2> implements RankContract.Presenter {

    /**
     * Subscription of the request in flight, shared by all four loads; each load replaces it, and
     * each result or error handler disposes it when done.
     */
    private Disposable disposable;

    @Override
    public void loadCharmersDaily(int startRow, int pageSize, final boolean refresh) {

        // Cancel the previous request first so a late response from it is not delivered on top of
        // the page this call is about to load.
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        // With no view attached the network check is skipped and the request still goes out; with
        // a view and no network, loading is cleared and the error view shown instead.
        if (CommonUtils.isNotNull(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                view.showErrorView();
                return;
            }
        }

        // Besides the paging arguments the call sends a fresh random UUID string and the current
        // time in milliseconds. The network call runs on the IO scheduler and results arrive on
        // the Android main thread, where the view methods are called.
        disposable = ApiClient.getService().getCharmersDaily(startRow, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(b -> onDailyStart(b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<RankList>>() {
                    @Override
                    public void accept(BaseResponse<RankList> response) throws Exception {
                        // The view may have been detached while the request ran; then nothing is
                        // touched, but the subscription is still disposed below.
                        if (CommonUtils.isNotNull(view)) {
                            if (CommonUtils.isNotNull(response)) {
                                view.onDataResponse(response);

                                // refresh true replaces the shown list with this page; false adds
                                // it after what is already shown. onDataResponse always receives
                                // the whole response first.
                                if (refresh) {
                                    view.setList(response.getData().getRankList());
                                } else {
                                    view.appendList(response.getData().getRankList());
                                }

                            } else {
                                // A null response counts as no data rather than as an error.
                                view.showEmptyView();
                            }

                            view.hideLoading();
                        }
                        // The field is not cleared here, so it keeps pointing at this finished
                        // subscription until the next load replaces it.
                        RxUtils.disposeSafely(disposable);
                    }
                }, throwable -> onDailyError(throwable));
    }

    /**
     * Called as the subscription starts, so the loading indicator appears before the network call
     * returns.
     */
    private void onDailyStart(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    /**
     * Any failure of the daily request ends with loading hidden and the error view shown, then the
     * subscription is released.
     */
    private void onDailyError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showErrorView();
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Same flow as the daily charm load but for the weekly list, with results handled in
     * onWeeklyResult.
     */
    @Override
    public void loadCharmersWeekly(int startRow, int pageSize, boolean refresh) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        if (CommonUtils.isNotNull(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                view.showErrorView();
                return;
            }
        }

        disposable = ApiClient.getService().getCharmersWeekly(startRow, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(b -> onWeeklyStart(b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> onWeeklyResult(refresh, data), throwable -> onWeeklyError(throwable));
    }

    private void onWeeklyStart(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    /**
     * The response arrives as a raw BaseResponse, so its payload is cast to RankList before the
     * list is set or appended; refresh selects which.
     */
    private void onWeeklyResult(boolean refresh, BaseResponse data) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(data)) {
                view.onDataResponse(data);

                if (refresh) {
                    view.setList(((RankList)data.getData()).getRankList());
                } else {
                    view.appendList(((RankList)data.getData()).getRankList());
                }

            } else {
                view.showEmptyView();
            }

            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Weekly failure path, the same as the daily one.
     */
    private void onWeeklyError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showErrorView();
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Daily list of the second ranking kind; apart from endpoint and handler names it mirrors
     * loadCharmersDaily, including its inline result handler.
     */
    @Override
    public void loadHerosDaily(int startRow, int pageSize, boolean refresh) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        if (CommonUtils.isNotNull(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                view.showErrorView();
                return;
            }
        }

        disposable = ApiClient.getService().getHerosDaily(startRow, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(b -> onHerosStart(b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<RankList>>() {
                    @Override
                    public void accept(BaseResponse<RankList> response) throws Exception {
                        if (CommonUtils.isNotNull(view)) {
                            if (CommonUtils.isNotNull(response)) {
                                view.onDataResponse(response);

                                if (refresh) {
                                    view.setList(response.getData().getRankList());
                                } else {
                                    view.appendList(response.getData().getRankList());
                                }

                            } else {
                                view.showEmptyView();
                            }

                            view.hideLoading();
                        }
                        RxUtils.disposeSafely(disposable);
                    }
                }, throwable -> onHerosError(throwable));
    }

    private void onHerosStart(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    private void onHerosError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showErrorView();
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Weekly list of the second ranking kind, built like loadCharmersWeekly with raw-typed result
     * handling in onHerosResult.
     */
    @Override
    public void loadHerosWeekly(int startRow, int pageSize, boolean refresh) {
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        if (CommonUtils.isNotNull(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                view.showErrorView();
                return;
            }
        }

        disposable = ApiClient.getService().getHerosWeekly(startRow, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(b -> onHerosWeeklyStart(b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dt -> onHerosResult(refresh, dt), throwable -> onHerosFailure(throwable));
    }

    private void onHerosWeeklyStart(Disposable disposable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.showLoading();
        }
    }

    /**
     * Same cast and refresh choice as onWeeklyResult, applied to the second kind's weekly page.
     */
    private void onHerosResult(boolean refresh, BaseResponse dt) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(dt)) {
                view.onDataResponse(dt);

                if (refresh) {
                    view.setList(((RankList)dt.getData()).getRankList());
                } else {
                    view.appendList(((RankList)dt.getData()).getRankList());
                }

            } else {
                view.showEmptyView();
            }

            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Hides loading, shows the error view and releases the subscription, as every failure handler
     * here does.
     */
    private void onHerosFailure(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.hideLoading();
            view.showErrorView();
        }
        RxUtils.disposeSafely(disposable);
    }

}
