/*
 * Holds one process-wide on/off flag behind a lazily created singleton that callers query via
 * getInstance().isEnabled().
 */
package com.quabeno.live.feature;

/**
 * Switch for the heart-beat feature, whose banner the VIP page adds when it is on. Nothing in the
 * app turns it on, so it stays off.
 */
public class FeatureConfig {
    private boolean enabled = false;

    private FeatureConfig() {
    }

    public static FeatureConfig getInstance() {
        return Holder.instance;
    }

    /**
     * The JVM builds the instance on the first getInstance call, and class initialisation makes
     * that creation happen once without locks.
     */
    private static class Holder {
        private static final FeatureConfig instance = new FeatureConfig();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
