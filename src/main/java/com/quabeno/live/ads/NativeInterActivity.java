/*
 * Builds its layout in code as one empty frame, then requests a single native ad through a static
 * renderer bound to the splash ad layout. A loaded ad is rendered into the frame; a failure logs
 * and finishes the activity. The request object lives until onDestroy, which destroys it.
 */
package com.quabeno.live.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.quabeno.live.R;

/**
 * Full-screen native ad shown when leaving a profile. It requests one MoPub native ad and shows it;
 * when none loads it closes itself. Back closes it.
 */
public class NativeInterActivity extends Activity {
    private FrameLayout container;
    private MoPubNative moPubNative;

    /**
     * Opens the full-screen ad from any context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NativeInterActivity.class);
        // Starting an activity from a non-activity context requires the new task flag, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        // The listener is an anonymous subclass, so it holds the activity through container and
        // finish.
        moPubNative = new MoPubNative(this, AdUnitIds.nativeUnitId, new NativeLoadListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                AdLog.logInfo("MoPub native inter onNativeLoad");
                // The helper renders the ad through the renderer registered below, so that
                // registration must already be in place when a load arrives.
                container.addView(new AdapterHelper(NativeInterActivity.this, 0, 2)
                        .getAdView(null, container, nativeAd));
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                AdLog.logInfo("MoPub native inter onNativeFail error: " + errorCode);
                finish();
            }
        });
        // The binder maps the layout's views to the ad's main image, icon, title, text,
        // call-to-action button and privacy icon. It must be registered before makeRequest.
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_splash_mopub)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build()));
        // Sends the request last, after the listener and renderer are both in place.
        moPubNative.makeRequest();
    }

    @Override
    protected void onDestroy() {
        // Releases the native request before the activity goes away.
        moPubNative.destroy();
        super.onDestroy();
    }
}
