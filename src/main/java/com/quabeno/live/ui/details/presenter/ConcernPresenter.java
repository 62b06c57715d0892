/*
 * Sends three kinds of user requests for a ProfileContract.View2: loading details by userId,
 * createConcerns with a type, and removeConcerns. Each entry point first checks connectivity when
 * a view is attached. If the device is offline, it calls showLoading then hideLoading and sends
 * nothing. Requests run on the io scheduler and their callbacks on the main thread. There a
 * non-null response goes to showProfile or showResult, and a null one to showError. Only the
 * details request keeps its Disposable in the field, so only it is cancelled by a newer call.
 */
package com.quabeno.live.ui.details.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.details.contract.ProfileContract;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class ConcernPresenter extends BasePresenter<ProfileContract.View2>
        implements ProfileContract.Presenter {

    /**
     * Holds only the subscription started by loadUser; the other two requests are never stored
     * here.
     */
    private Disposable disposable;

    @Override
    public void loadUser(long userId) {
        // Cancels a details request still in flight, so a response for an earlier userId cannot
        // reach the view after a newer call.
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }
        // The offline gate applies only when a view is attached; with no view the request is still
        // sent, and its callbacks then skip all view calls.
        if(CommonUtils.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())){
            view.showLoading();
            view.hideLoading();
            return;
        }
        // Each call sends a fresh random UUID string and the current time in milliseconds along
        // with the userId.
        disposable = ApiClient.getInstance().getDetails(
                        userId,
                        UUID.randomUUID().toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDetailsLoaded(response),error -> onDetailsFailed(error));
    }

    private void onDetailsLoaded(BaseResponse response) throws Exception{
        if(CommonUtils.isNotNull(view)){
            if(CommonUtils.isNotNull(response)){
                view.showProfile(response);
            }else{
                view.showError();
            }
            view.showLoading();
        }
        // Runs whether or not a view is attached, releasing the finished subscription.
        RxUtils.disposeSafely(disposable);
    }

    private void onDetailsFailed(Throwable error) throws Exception{
        if(CommonUtils.isNotNull(view)){
            view.showLoading();
            view.hideLoading();
        }
        RxUtils.disposeSafely(disposable);
    }

    @Override
    public void loadUserByTab(long userId,int type) {
        if(CommonUtils.isNotNull(view)&& !NetworkUtils.isNetworkAvailable(getContext())){
            view.showLoading();
            view.hideLoading();
            return;
        }

        // The returned Disposable is discarded, so the cancel step in loadUser never reaches this
        // request and it runs to completion.
        ApiClient.getInstance().createConcerns(
                        userId,
                        UUID.randomUUID().toString(),
                        System.currentTimeMillis(),type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onConcernAdded(response),error -> onConcernAddFailed(error));
    }

    private void onConcernAdded(BaseResponse response) throws Exception{
        if(CommonUtils.isNotNull(view)){
            if(CommonUtils.isNotNull(response)){
                view.showResult(response);
            }else{
                view.showError();
            }
            view.showLoading();
        }
    }

    private void onConcernAddFailed(Throwable error) throws Exception{
        if(CommonUtils.isNotNull(view)){
            view.showLoading();
            view.hideLoading();
        }
    }

    @Override
    public void reloadUser(long userId) {
        if(CommonUtils.isNotNull(view)&&!NetworkUtils.isNetworkAvailable(getContext())){
            view.showLoading();
            view.hideLoading();
            return;
        }
        ApiClient.getInstance().removeConcerns(
                userId,
                UUID.randomUUID().toString(),
                System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onConcernRemoved(response),error -> onConcernRemoveFailed(error));
    }

    private void onConcernRemoved(BaseResponse response) throws Exception{
        if(CommonUtils.isNotNull(view)){
            if(CommonUtils.isNotNull(response)){
                view.showResult(response);
            }else{
                view.showError();
            }
            view.showLoading();
        }
    }

    private void onConcernRemoveFailed(Throwable error) throws Exception{
        if(CommonUtils.isNotNull(view)){
            view.showLoading();
            view.hideLoading();
        }
    }

}
