/*
 * Asks the server to start a live stream and opens LiveActivity with the stream id it returns.
 * Errors are only printed. The Disposable field holds the request, and whichever handler runs
 * disposes it.
 */
package com.quabeno.live.helper;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.StreamStartResponse;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.zego.ui.LiveActivity;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveStarter {

    private Disposable disposable;

    private static final LiveStarter instance = new LiveStarter();

    private LiveStarter() {
    }

    public static LiveStarter getInstance() {
        return instance;
    }

    public void startLive() {
        // The request carries a random UUID and the current millisecond time. Handlers run on the
        // main thread so the activity is started from there.
        disposable = ApiClient.getService().requestLiveStart(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleLiveStartResult, this::handleLiveStartError);
    }

    private void handleLiveStartResult(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(response)) {
            // The response data is read as a StreamStartResponse. LiveActivity receives null, true
            // and that response's stream id.
            LiveActivity.start(SocialApplication.getInstance(), null,
                    true, ((StreamStartResponse) response.getData()).getStreamId());
        }
        RxUtils.disposeSafely(disposable);
    }

    private void handleLiveStartError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.disposeSafely(disposable);
    }
}
