/*
 * Fetches an anchor invite list from the API on an IO thread and hands the result to the caller's
 * callback on the main thread. A missing or empty list is reported as a failure with the
 * response's status. The single Disposable field holds the latest subscription, and whichever
 * handler runs disposes it.
 */
package com.quabeno.live.helper;

import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.UserProfile2;
import com.quabeno.live.util.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AnchorInviteHelper {

    private Disposable disposable;

    private static final AnchorInviteHelper instance = new AnchorInviteHelper();

    private AnchorInviteHelper() {
    }

    public static AnchorInviteHelper getInstance() {
        return instance;
    }

    public interface InviteCallback {
        void onSuccess(ArrayList<UserProfile2> response);
        void onFailure(int status);
    }

    public void requestInvite(InviteCallback callback) {
        // Each request carries a fresh random UUID and the current time in milliseconds as its
        // first two arguments.
        disposable = ApiClient.getService().requestAnchorInvite(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleInviteResponse(callback, response), throwable -> handleInviteError(callback, throwable));
    }

    private void handleInviteResponse(InviteCallback callback, BaseResponse response) throws Exception {
        if (callback != null) {
            // The data is cast to a raw ArrayList. A non-null but empty list therefore goes to
            // onFailure with the response status, not to onSuccess.
            if (response.getData() != null && !((ArrayList) response.getData()).isEmpty()) {
                callback.onSuccess((ArrayList<UserProfile2>) response.getData());
            } else {
                callback.onFailure(response.getStatus());
            }
        }
        RxUtils.disposeSafely(disposable);
    }

    private void handleInviteError(InviteCallback callback, Throwable throwable) throws Exception {
        if (callback != null) {
            // A thrown error is reported as status -1 rather than a status taken from a response.
            callback.onFailure(-1);
        }
        RxUtils.disposeSafely(disposable);
    }
}
