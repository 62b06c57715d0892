/*
 * Lets the user toggle notification sound, vibration and an auth message setting. The first two
 * switches write straight to AppPrefs. The third sends requestAuthMessage behind a loading dialog
 * and, on status 200, stores the sent value into the saved user info. The auth message row and its
 * label show only for user type 5.
 */
package com.quabeno.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.NotifySettingsBindingBase;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.widget.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.UUID;

public class MessageOFFNSoundActivity extends BaseActivity<NotifySettingsBindingBase> {

    /**
     * Handle of the latest auth request, released in both of its handlers.
     */
    private Disposable requestDisposable;
    /**
     * Replaced on each toggle of the auth switch.
     */
    private LoadingDialog loadingDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageOFFNSoundActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_off_activity;
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            binding.messageAutoLayout.setVisibility(View.VISIBLE);
            binding.textAuto.setVisibility(View.VISIBLE);
        } else {
            binding.messageAutoLayout.setVisibility(View.GONE);
            binding.textAuto.setVisibility(View.GONE);
        }


        // Switches are set from stored values before their listeners are attached, so this initial
        // state triggers no save or request.
        binding.notifySwitch.setChecked(AppPrefs.getInstance().isSoundOff());
        binding.vibrateSwitch.setChecked(AppPrefs.getInstance().isVibrate());
        // The auth switch starts on when the stored auth message is 0.
        binding.autoSwitch.setChecked(AppPrefs.getInstance().getUserInfo().getAuthMessage() == 0);

        binding.notifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPushSwitchChanged(buttonView, isChecked));
        binding.vibrateSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSoundSwitchChanged(buttonView, isChecked));
        binding.autoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAuthSwitchChanged(buttonView, isChecked));

        binding.imgBack.setOnClickListener(v -> onClick(v));
    }

    @Override
    protected void initData() {

    }

    /**
     * Stores the notify switch state as the sound-off flag.
     */
    private static void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.getInstance().setSoundOff(isChecked);
    }

    /**
     * Stores the vibrate switch state in prefs.
     */
    private static void onSoundSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.getInstance().setVibrate(isChecked);
    }

    private void onAuthSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // On sends 0 and off sends 1, the inverse of the checked state, matching how initView
        // reads 0 as on.
        if (isChecked) {
            requestAuthMessage2(0);
        } else {
            requestAuthMessage2(1);
        }
    }

    private void onClick(View view) {
        finish();
    }

    private void requestAuthMessage2(int i) {
        // A new dialog is made per request, and onDestroy dismisses only the latest one.
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
        loadingDialog.showDialog();

        // The sent value i is captured and handed to handleAuthResponse, so the stored info gets
        // exactly what was sent.
        requestDisposable = ApiClient.getService()
                .requestAuthMessage(i, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> handleAuthResponse(response, i),
                        error -> handleAuthError(error)
                );
    }

    private void handleAuthResponse(BaseResponse response, int status) throws Exception {
        // Dismissing with state loss allowed means a response that lands after the activity saved
        // its state does not throw.
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.disposeSafely(requestDisposable);
        // The stored user info keeps the accepted value, so the switch opens as set next time.
        if (response.getStatus() == 200) {
            UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
            userInfo.setAuthMessage(status);
            AppPrefs.getInstance().setUserInfo(userInfo);
        }

    }

    /**
     * On error the stored auth value is left as it was.
     */
    private void handleAuthError(Throwable error) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.disposeSafely(requestDisposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
