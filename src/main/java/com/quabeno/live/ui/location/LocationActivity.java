/*
 * Asks the user for location access on a screen showing their avatar and an animation. Cancel logs
 * an analytics event and opens the home screen. Allow logs another event and requests the location
 * permission group, going home and finishing only if it is granted. A denial leaves the user on
 * this screen.
 */
package com.quabeno.live.ui.location;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.BaseMeetDialogBinding;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.util.SvgaLoader;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class LocationActivity extends BaseActivity<BaseMeetDialogBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        String icon = AppPrefs.getInstance().getUserInfo().getAvatar();
        // The avatar is circle-cropped, with Glide choosing the disk cache strategy automatically.
        Glide.with(this.binding.imgHead).load(icon).apply(((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).circleCrop()).into(this.binding.imgHead);
        SvgaLoader.loadSvgaFromAssets("location.svga", this.binding.svgLocation);
        this.binding.tvCancel.setOnClickListener(this::onCancelClicked);
        this.binding.tvLocation.setOnClickListener(this::onAllowClicked);
    }

    private void onCancelClicked(View view) {
        MobclickAgent.onEvent(SocialApplication.getContext(), "location_cancel");
        // This activity is not finished here, unlike in goHomeAndFinish after a grant.
        HomeActivity.start2(this);
    }

    private void onAllowClicked(View view) {
        MobclickAgent.onEvent(SocialApplication.getContext(), "location_allow");
        this.updateSecureFlag();
    }

    private void updateSecureFlag() {
        com.yanzhenjie.permission.AndPermission.with(this).runtime().permission(Permission.Group.LOCATION).onGranted(this::onPermissionGranted).onDenied(LocationActivity::onPermissionDenied)
                .start();
    }

    private void onPermissionGranted(List<String> permissions) {
        this.goHomeAndFinish();
    }

    private void goHomeAndFinish() {
        HomeActivity.start2(this);
        finish();
    }

    /**
     * Does nothing, so after a denial the user can tap allow again to repeat the request.
     */
    private static void onPermissionDenied(List<String> permissions) {
    }

    @Override
    protected boolean shouldConnectIm() {
        return false;
    }
}
