package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the MoPub Facebook native-ad renderer that mopub-sdk-native-static 5.13.1 lacks (not
 * served by any registry): no Facebook ad network adapter is present, so it supports no ad and
 * renders nothing; createAdView inflates the binder's layout.
 */
public class MyFacebookAdRenderer implements MoPubAdRenderer<BaseNativeAd> {
    private final FacebookViewBinder viewBinder;

    public MyFacebookAdRenderer(FacebookViewBinder viewBinder, boolean wholeClickable, View.OnClickListener onClick) {
        this.viewBinder = viewBinder;
    }

    public MyFacebookAdRenderer(FacebookViewBinder viewBinder, boolean wholeClickable, boolean show,
                                View.OnClickListener onClick) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutResourceId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }

    @Override
    public boolean supports(BaseNativeAd nativeAd) {
        return false;
    }

    public static class FacebookViewBinder {
        final int layoutResourceId;

        FacebookViewBinder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        public static class Builder {
            private final int layoutResourceId;

            public Builder(int layoutResourceId) {
                this.layoutResourceId = layoutResourceId;
            }

            /**
             * This setter and the other id setters below drop their id, where MoPub's own
             * FacebookViewBinder.Builder keeps each view id for rendering; only the layout id
             * reaches the built binder.
             */
            public Builder titleId(int id) {
                return this;
            }

            public Builder textId(int id) {
                return this;
            }

            public Builder mediaViewId(int id) {
                return this;
            }

            public Builder adIconViewId(int id) {
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                return this;
            }

            public Builder advertiserNameId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(layoutResourceId);
            }
        }
    }
}
