/*
 * Fetches the app configuration from the server and passes the outcome to a caller-supplied
 * ConfigCallback. A successful response is saved to AppPrefs, may start a log upload, is announced
 * on the default EventBus as the string event EVENT_UPDATE_CONFIG, and is then handed to the
 * callback. The loader is a lazily created single instance shared by all callers.
 */
package com.quabeno.live.ui.home;

import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.helper.LogUploader;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.ConfigInfoResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

/**
 * 配置加载器
 */
public class ConfigLoader {

    public interface ConfigCallback {
        void onConfigLoaded(ConfigInfoResponse config);
        void onConfigFailed();
    }

    Disposable disposable;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    static ConfigLoader instance;

    public static ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    public void loadConfig(ConfigCallback callback) {
        disposable = ApiClient.getService().configInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onConfigResult(callback, response), throwable -> onConfigError(callback, throwable));
    }

    /**
     * When the response itself is null, neither callback method runs, so the caller hears nothing.
     */
    private void onConfigResult(ConfigCallback callback, BaseResponse<ConfigInfoResponse> response) throws Exception {
        if (CommonUtils.isNotNull(response)) {
            // Only status 200 counts as success; any other status reports failure without saving
            // anything.
            if (response.getStatus() == 200) {
                // 配置信息保存到本地
                AppPrefs.getInstance().setConfigInfo(response.getData());
                // The server asks for this device's logs through the uploadLog switch.
                if (response.getData() != null && response.getData().getUploadLog() == 1) {
                    LogUploader.getInstance().uploadLogs();
                }

                // Posted after the config is stored, so receivers reading AppPrefs get the new
                // values.
                EventBus.getDefault().post("EVENT_UPDATE_CONFIG");

                callback.onConfigLoaded(response.getData());

            } else {
                callback.onConfigFailed();
            }

        }

    }

    /**
     * The callback is told of the failure before the stack trace is printed.
     */
    private void onConfigError(ConfigCallback callback, Throwable throwable) throws Exception {
        callback.onConfigFailed();
        throwable.printStackTrace();
    }


}
