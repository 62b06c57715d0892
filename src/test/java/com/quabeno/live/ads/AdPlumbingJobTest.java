/*
 * Asks the app's ad network for a rewarded ad and checks that the load and the show both answer at
 * once with no ad and no reward.
 */
package com.quabeno.live.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The served MoPub SDK loads no ad, so a request ends in the no-ad answer and no reward. */
@RunWith(RobolectricTestRunner.class)
public class AdPlumbingJobTest {

    @Test
    public void aRewardedAdRequestEndsInTheNoAdPath() {
        AdProvider ads = AdManager2.getAdNetwork(RuntimeEnvironment.getApplication());
        assertNotNull(ads);
        // Single-element arrays let the anonymous listeners record what they are told; null stays
        // when a callback never comes.
        final Boolean[] loaded = {null};
        final Boolean[] rewarded = {null};
        ads.loadAdWithCallback("UNIT_ID_VIDEO_0", new AdManager2.AdLoadListener() {
            @Override
            public void onAdResult(boolean success) {
                loaded[0] = success;
            }
        });
        // assertFalse unboxes the Boolean, so a callback that has not come back within
        // loadAdWithCallback leaves null and fails with NullPointerException.
        assertFalse(loaded[0]);
        assertFalse(ads.isLoaded("UNIT_ID_VIDEO_0"));
        ads.showAdWithCallback("UNIT_ID_VIDEO_0", new AdManager2.AdLoadListener() {
            @Override
            public void onAdClosedResult(boolean completed) {
                rewarded[0] = completed;
            }
        });
        // The closed callback must also come back within showAdWithCallback, with completed false.
        assertFalse(rewarded[0]);
    }
}
