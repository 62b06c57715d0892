/*
 * Opens the location prompt for a signed-in account against a local back end. It checks that both
 * of the prompt's buttons lead on to HomeActivity. Only the allow path has the location
 * permissions granted beforehand.
 */
package com.quabeno.live.ui.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.ui.home.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location prompt a new account sees; allowing and cancelling both go on to home. */
@RunWith(RobolectricTestRunner.class)
public class LocationJobTest {

    @Before
    public void setUp() throws Exception {
        ShowApp.startBackEnd();
        ShowApp.signIn("device-location");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void allowingGoesHome() throws Exception {
        // Granted on the application before the prompt starts, so the allow tap finds fine and
        // coarse location already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity prompt = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class));
        ShowApp.tap(prompt.findViewById(R.id.tv_location));

        assertEquals(HomeActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
    }

    @Test
    public void cancellingGoesHome() throws Exception {
        // No permissions are granted here; cancelling leads home without them.
        Activity prompt = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class));
        ShowApp.tap(prompt.findViewById(R.id.tv_cancel));

        // Read from the next started intent; home itself is not run.
        assertEquals(HomeActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
    }
}
