/*
 * Shows a remote example photo passed in by URL, centre-cropped with rounded corners, and lets the
 * user go back or confirm. Confirming updates the stored user's state, opens the photo
 * registration screen and closes this one.
 */
package com.quabeno.live.ui.register.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.AuthStatusBaseBinding;
import com.quabeno.live.glide.ImageTransformation;
import com.cloud.im.ui.image.RoundedCornerTransformation;

public class AuditPhotoExsampleActivity extends BaseActivity<AuthStatusBaseBinding> {
    /**
     * Puts the image URL under the IMGURL extra; a non-activity context has no task to join, so
     * FLAG_ACTIVITY_NEW_TASK is set to let it start the activity.
     */
    public static Intent createIntent(Context context, String iconUrl) {
        Intent i = new Intent(context, AuditPhotoExsampleActivity.class).putExtra("IMGURL", iconUrl);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.audit_photo_exsample_activity;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        final String imgUrl = intent.getStringExtra("IMGURL");
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the cached user's state, then opens RegisterPhotosActivity with argument
                // 2 and finishes so Back does not return to this screen.
                AppPrefs.getInstance().getUserInfo().setState(12);
                RegisterPhotosActivity.launch(AuditPhotoExsampleActivity.this, 2);
                finish();
            }
        });
        // Both source and transformed images are cached on disk; ImageTransformation runs before
        // the rounded-corner transform built with argument 10.
        Glide.with(this)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new Transformation[]{new ImageTransformation(), new RoundedCornerTransformation(this, 10)})
                ).into(binding.imgNetIcon);
    }

    @Override
    protected void initData() {

    }


    private void onBackClick(View v) {
        finish();
    }
}
