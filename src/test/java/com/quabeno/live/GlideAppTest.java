/*
 * Checks that GlideApp.with returns the app's GlideRequests for both an Activity and a View. The
 * assertions hold only if Glide hands out that type, so that the cast in GlideApp.with succeeds.
 */
package com.quabeno.live;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** GlideApp.with casts what Glide hands out, so Glide must hand out the app's GlideRequests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideAppTest {

    @Test
    public void glideHandsOutTheAppsRequestManager() {
        // setup drives the activity through create, start and resume, so it has a window and decor
        // view to resolve.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(GlideApp.with(activity) instanceof GlideRequests);
        // The View overload resolves its request manager through the view's host, so it is checked
        // separately.
        assertTrue(GlideApp.with(activity.getWindow().getDecorView()) instanceof GlideRequests);
    }
}
