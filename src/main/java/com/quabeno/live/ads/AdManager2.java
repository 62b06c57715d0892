/*
 * Keeps static ad state for the app: one shared AdProvider, created lazily, and one splash native
 * ad loaded through MoPub with MoPub, Facebook and Pangle renderers. loadSplashAd starts the
 * request. Its callback stores the ad and forwards the result to whichever listener
 * requestNativeAd left pending. requestNativeAd answers at once when an ad is already cached.
 * clearListener drops the pending listener so later results reach no one.
 */
package com.quabeno.live.ads;

import android.content.Context;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MyFacebookAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import java.util.EnumSet;

public class AdManager2 {

    /**
     * Shared provider, created on demand by getAdNetwork; it stays null while blockAds is nonzero.
     */
    private static AdProvider adNetwork;

    /**
     * Holds a single waiting consumer, so a second requestNativeAd call before the ad loads
     * replaces the first.
     */
    private static NativeLoadListener pendingListener = null;
    private final static Object lock = new Object();

    /**
     * Assigned only by the splash load callback; once set, every requestNativeAd call is answered
     * from it.
     */
    private static NativeAd cachedNativeAd = null;
    public static String keywords = "Pangle";
    private static boolean splashEnabled = false;
    /**
     * Any nonzero value stops getAdNetwork from creating a provider.
     */
    public static int blockAds = 0;


    public static AdProvider getAdNetwork(Context context) {

        // The null check and the assignment share the lock, so concurrent first calls build one
        // AdManager rather than two. If blockAds is nonzero and no provider exists yet, null is
        // returned.
        synchronized (lock) {
            if (adNetwork == null && blockAds == 0) {
                adNetwork = new AdManager(context);
            }
            return adNetwork;
        }


    }

    /**
     * The next getAdNetwork call builds a fresh AdManager, unless blockAds is nonzero by then.
     */
    public static void resetAdNetwork() {
        adNetwork = null;
    }

    public static void loadSplashAd(final Context context) {
        // When either config flag disables ads, no request is made and no listener is ever
        // notified.
        if (isAdsDisabled()) {
            return;
        }

        MoPubNative moPubNative = new MoPubNative(context, AdUnitIds.nativeUnitId, new NativeLoadListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                super.onNativeLoad(nativeAd);
                AdLog.logInfo("MoPub native splash onNativeLoad");
                // The ad is cached before it is forwarded, so requestNativeAd calls made
                // afterwards are served immediately.
                cachedNativeAd = nativeAd;
                if (pendingListener != null)
                    pendingListener.onNativeLoad(nativeAd);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                super.onNativeFail(errorCode);
                AdLog.logInfo("MoPub Native splash onNativeFail error: " + errorCode.toString());
                // A failure is forwarded, but the cache and the pending listener are left as they
                // were.
                if (pendingListener != null)
                    pendingListener.onNativeFail(errorCode);
            }

        });

        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_splash_mopub)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());

        // Both this flag and needShowInSplash are passed to the Facebook renderer below.
        boolean whiteClickable = AppPrefs.getInstance().getAdNativeSplashWholeClickable() == 1L;
        // nextInt(100) gives 0 to 99, and modulo 101 leaves that unchanged, so rate is 0 to 99.
        // With a configured splash rate of 30, the 30 values 0 to 29 set needShowInSplash.
        int rate = RandomUtil.randomInRange(0, 100);
        boolean needShowInSplash = rate < AppPrefs.getInstance().getAdNativeSplashRate();

        MyFacebookAdRenderer facebookAdRenderer = new MyFacebookAdRenderer(
                new MyFacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_splash_facebook)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaViewId(R.id.native_main_image)
                        .adIconViewId(R.id.native_icon_image)
                        .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                        .advertiserNameId(R.id.native_title)
                        .callToActionId(R.id.native_cta)
                        .build(), whiteClickable, needShowInSplash, view -> onRetryClick(view));

        PangleAdRenderer pangleAdRenderer = new PangleAdRenderer(
                new PangleAdViewBinder.Builder(R.layout.native_ad_splash_pangle)
                        .callToActionId(R.id.native_cta)
                        .decriptionTextId(R.id.native_text)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .mediaViewIdId(R.id.native_main_image)
                        .build());
        // All three renderers are registered so MoPub can pick one that matches the type of the
        // returned ad.
        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
        moPubNative.registerAdRenderer(facebookAdRenderer);
        moPubNative.registerAdRenderer(pangleAdRenderer);

        final EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);

        // Keywords are read from the public static field at this point, so changing that field
        // before the call changes what is sent.
        final RequestParameters mRequestParameters = new RequestParameters.Builder()
                .location(null)
                .keywords(keywords)
                .userDataKeywords("")
                .desiredAssets(desiredAssets)
                .build();

        moPubNative.makeRequest(mRequestParameters);


    }

    private static void onRetryClick(View v) {
        // The click listener is cleared first, so further taps on the same view do not start more
        // load requests.
        v.setOnClickListener(null);
        loadSplashAd(SocialApplication.getAppContext());

    }

    /**
     * The listener is called synchronously when an ad is cached. Otherwise it is called from the
     * splash load callback, which never runs if loadSplashAd was not invoked or ads are disabled.
     */
    public static void requestNativeAd(NativeLoadListener listener) {
        if (cachedNativeAd != null) {
            listener.onNativeLoad(cachedNativeAd);
        } else {
            pendingListener = listener;
        }
    }

    public static void clearListener() {
        pendingListener = null;
    }

    public static void setSplashEnabled(boolean isEnable) {
        splashEnabled = isEnable;
    }

    public static boolean isAdsDisabled() {
        // Ads are off if either the user's config value or the app config's no-ads flag equals 1.
        return AppPrefs.getInstance().getUserInfo().getConfigInfo() == 1
                || AppPrefs.getInstance().getConfigInfo().getNoAds() == 1;
    }

    /**
     * Every callback has an empty default body, so subclasses override only the events they need.
     */
    public static abstract class AdLoadListener {
        public void onAdResult(boolean success) {

        }

        public void onAdClosedResult(boolean success) {

        }

        public void onAdShown() {

        }

        public void onAdClosed() {

        }

        public void onAdClicked() {

        }
    }
}
