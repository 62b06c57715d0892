/*
 * Shows an animated screen whose top button turns boost off. The request mirrors BoostActivity's:
 * supportBoost with 0 as its last argument, then a userInfo fetch whose result is cached in
 * AppPrefs before the activity closes. disposable holds the chain so its callbacks and onDestroy
 * can release it.
 */
package com.quabeno.live.ui.boost;

import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.SvgaViewBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.util.ToastUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class BoostCancelActivity extends BaseActivity<SvgaViewBinding> {
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boost_cancel;
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        setLightStatusBar(true);
        binding.imageLeft.setOnClickListener(this::onBackClick);
        binding.textTop.setOnClickListener(this::onCancelClick);
        // Plays the bundled boost_cancel.svga asset in svgaImage.
        SvgaLoader.loadSvgaFromAssets("boost_cancel.svga", binding.svgaImage);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCancelClick(View v) {
        updateSecureFlag();
    }

    private void updateSecureFlag() {
        // Same chain as BoostActivity's except for the 0; each call carries a random id and the
        // current time, with network on io and callbacks on the main thread.
        disposable = ApiClient.getService().supportBoost(
                UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                0
        ).map(BoostCancelActivity::passThrough)
                .flatMap(this::fetchUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCancelSuccess, this::onCancelError);

    }

    /**
     * A non-200 status from supportBoost shows an error and disposes the chain here, so
     * onCancelSuccess is never reached.
     */
    private ObservableSource<? extends BaseResponse> fetchUserInfo(BaseResponse response) throws Exception {
        if (response.getStatus() == 200) {
            return ApiClient.getService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis());
        } else {
            ToastUtils2.showError(1000);
            RxUtils.disposeSafely(disposable);
            return null;
        }
    }

    /**
     * The cached user is replaced only on a 200 userInfo status; toast and finish happen
     * regardless.
     */
    private void onCancelSuccess(BaseResponse baseResponse) throws Exception {
        if (baseResponse.getStatus() == 200) {
            UserInfo info = (UserInfo) baseResponse.getData();
            AppPrefs.getInstance().setUserInfo(info);
        }
        ToastUtils2.showWithIcon(false, getString(R.string.tv_boost_close), R.drawable.icon_new_correct);
        finish();
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Errors from either request land here and leave the screen open.
     */
    private void onCancelError(Throwable throwable) throws Exception {
        ToastUtils2.showError(1000);
        RxUtils.disposeSafely(disposable);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.disposeSafely(disposable);
    }

    @Override
    protected void initData() {

    }

    private static BaseResponse passThrough(BaseResponse baseResponse) throws Exception {
        return baseResponse;
    }
}
