package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the MoPub Pangle native-ad renderer that mopub-sdk-native-static 5.13.1 lacks (not
 * served by any registry): no Pangle ad network adapter is present, so it supports no ad and
 * renders nothing; createAdView inflates the binder's layout.
 */
public class PangleAdRenderer implements MoPubAdRenderer<BaseNativeAd> {
    private final PangleAdViewBinder viewBinder;

    public PangleAdRenderer(PangleAdViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }

    @Override
    public boolean supports(BaseNativeAd nativeAd) {
        return false;
    }
}
