/*
 * Starts three independent loads in initData: payment configs, upload file info and the remote
 * config. Only the remote config is waited on; either of its callbacks calls route, which picks
 * Login or Home from the stored token and then finishes. The file info request runs on an io
 * thread and stores data only for status 200 with a body. It may still be running when route
 * leaves.
 */
package com.quabeno.live.ui;

import android.text.TextUtils;

import com.cloud.im.MessageManager;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.IconBinding;
import com.quabeno.live.helper.PaymentConfigLoader;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.ConfigInfoResponse;
import com.quabeno.live.ui.home.ConfigLoader;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.login.activity.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * The launcher screen: shows the app icon while the remote config loads (with the payment
 * config and the upload settings beside it), then goes on to Home when a token is stored and to
 * Login otherwise. A cold start from a tapped push carries its payload in the "content" extra;
 * once Home is open it goes to the IM notification provider, as a tap does while the app runs.
 */
public class SplashActivity extends BaseActivity<IconBinding> implements ConfigLoader.ConfigCallback {

    private Disposable fileInfoRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected boolean shouldConnectIm() {
        return false;
    }

    @Override
    protected void initView() {
        binding.icon.setImageResource(R.mipmap.icon);
    }

    @Override
    protected void initData() {
        // On the first start of a new day the daily counters (ads, say-hi, invites) start again.
        AppPrefs.getInstance().checkDailyReset();
        PaymentConfigLoader.getInstance().loadConfigs();
        // The disposable is kept so onDestroy can cancel the request; a failure is only printed.
        fileInfoRequest = ApiClient.getService().fileInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getStatus() == 200 && response.getData() != null) {
                        AppPrefs.getInstance().setFileInfo(response.getData());
                    }
                }, Throwable::printStackTrace);
        ConfigLoader.getInstance().loadConfig(this);
    }

    @Override
    public void onConfigLoaded(ConfigInfoResponse config) {
        route();
    }

    /** Without a config the app goes on with the one stored last time. */
    @Override
    public void onConfigFailed() {
        route();
    }

    private void route() {
        // Prevents routing twice, for example when a callback arrives after the screen has already
        // left.
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(AppPrefs.getInstance().getToken())) {
            LoginActivity.start(this);
        } else {
            // Home is started first and the push payload is passed on after it; without a token
            // the payload is dropped.
            HomeActivity.start2(this);
            String content = getIntent().getStringExtra("content");
            if (!TextUtils.isEmpty(content)) {
                MessageManager.getInstance().getNotificationProvider().onNotificationClick(content);
            }
        }
        // Finishing removes the splash from the back stack, so pressing back from Login or Home
        // does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposes only when the activity is destroyed without finishing, as on a configuration
        // change. After route's finish, the request is left to complete and store its data.
        if (fileInfoRequest != null && !isFinishing()) {
            fileInfoRequest.dispose();
        }
        super.onDestroy();
    }
}
