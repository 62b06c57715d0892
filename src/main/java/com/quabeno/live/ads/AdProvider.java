/*
 * Defines the contract for an ad network. Ads are loaded, shown, queried and cleaned up by a
 * string slot name, with optional callbacks for load and show results.
 */
package com.quabeno.live.ads;

import android.content.Context;

public interface AdProvider {

    void reset();
    void initialize(Context context);
    void loadAd(String adName);
    void loadAdWithCallback(String adName, AdManager2.AdLoadListener listener);
    /**
     * This overload's listener reports when the provider has finished initializing, not the ad's
     * load result.
     */
    void loadAdWithCallback(String adName, AdProviderListener listener);

    void showAd(String adName);
    void showAdWithCallback(String adName, AdManager2.AdLoadListener listener);

    boolean isReady();

    void pauseAd(String adName);
    void destroyAd(String adName);
    boolean isLoaded(String adName);
    boolean isAvailable(String adName);
    void removeAd(String adName);


    interface AdProviderListener {
        // called once the provider is initialized
        void onInitialized();
    }
}
