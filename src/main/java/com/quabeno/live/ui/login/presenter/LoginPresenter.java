/*
 * Sends a login request on an IO thread and delivers the result to the attached view on the main
 * thread. The request's subscription is kept in one shared field. Each new login call first
 * disposes any earlier subscription, and both the success and error paths dispose it once they
 * finish. When a view is attached and the network is unavailable, the view gets onLoadingStart
 * followed at once by onLoadingEnd, and no request is sent.
 */
package com.quabeno.live.ui.login.presenter;

import com.quabeno.live.base.BasePresenter;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.login.contract.LoginContract;
import com.quabeno.live.ui.register.bean.RegisterBean;
import com.quabeno.live.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {

    /**
     * Holds the subscription of the current login request; it is replaced on each login call and
     * disposed after success or error.
     */
    Disposable disposable;

    @Override
    public void login(String param, int channel) {
        // Disposing the previous request first means its late result can no longer reach the view
        // after a newer login has started.
        if (CommonUtils.isNotNull(disposable)) {
            RxUtils.disposeSafely(disposable);
        }

        if (CommonUtils.isNotNull(view)) {
            // The connectivity check only runs with a view attached; without a view the request is
            // sent regardless.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.onLoadingStart();
                view.onLoadingEnd();
                return;
            }
        }

        // Each call sends a newly generated random UUID string and the current time in
        // milliseconds along with the caller's param and channel.
        disposable = ApiClient.getInstance().requestLogin(param, channel, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspBean -> {
                    onLoginSuccess(rspBean);
                }, e -> {
                    onLoginError(e);
                });
    }


    private void onLoginError(Throwable throwable) throws Exception {
        if (CommonUtils.isNotNull(view)) {
            view.onLoadingEnd();
        }
        RxUtils.disposeSafely(disposable);
    }

    /**
     * A null response is reported to the view as onLoginError instead of being passed to
     * onLoginResult.
     */
    private void onLoginSuccess(BaseResponse<RegisterBean> response) {
        if (CommonUtils.isNotNull(view)) {
            if (CommonUtils.isNotNull(response)) {
                view.onLoginResult(response);
            }
            else {
                view.onLoginError();
            }
            // After a result this calls onLoadingEnd, like the error path.
            view.onLoadingEnd();
        }
        RxUtils.disposeSafely(disposable);
    }
}
