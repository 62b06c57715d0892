package com.mopub.nativeads;

/**
 * Stand-in for the MoPub Pangle view binder that mopub-sdk-native-static 5.13.1 lacks (not served by
 * any registry): names the ad layout; the view ids are accepted and not used, since the stand-in
 * PangleAdRenderer renders nothing.
 */
public class PangleAdViewBinder {
    final int layoutId;

    PangleAdViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder decriptionTextId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder mediaViewIdId(int id) {
            return this;
        }

        public PangleAdViewBinder build() {
            return new PangleAdViewBinder(layoutId);
        }
    }
}
