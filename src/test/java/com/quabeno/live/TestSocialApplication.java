/*
 * Sets up the app Robolectric runs before the app's own start: started activities are checked
 * against the package manager, and for each system intent the app sends an activity is registered
 * under a system package name with a matching filter. The registrations must come before
 * super.onCreate, so every intent the app sends at its start already resolves.
 */
package com.quabeno.live;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The app under test: Robolectric creates Test + the manifest's application class, where the test
 * class path has it, for every test that runs the manifest's app. It turns Robolectric's check of
 * started activities on, so an activity missing from the manifest fails as on a device
 * (ActivityNotFoundException), gives the device the system apps that answer the app's system
 * intents (the permission dialog, a gallery, Google's sign-in screen, the Settings pages of the
 * overlay permission and of the app's details), then starts the app as it is.
 */
public class TestSocialApplication extends SocialApplication {

    @Override
    public void onCreate() {
        // With the check on, starting an activity no registered component answers throws, as on a
        // device.
        shadowOf(this).checkActivities(true);
        ShadowPackageManager device = shadowOf(getPackageManager());
        systemActivity(device, ShadowApplicationPackageManager.PERMISSION_CONTROLLER_PACKAGE_NAME,
                new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS));
        systemActivity(device, "com.android.gallery", IntentFilter.create(Intent.ACTION_PICK, "image/*"));
        systemActivity(device, "com.google.android.gms", new IntentFilter("com.google.android.gms.auth.GOOGLE_SIGN_IN"));
        IntentFilter settings = new IntentFilter(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        settings.addAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settings.addDataScheme("package");
        systemActivity(device, "com.android.settings", settings);
        super.onCreate();
    }

    private static void systemActivity(ShadowPackageManager device, String packageName, IntentFilter filter) {
        // Each system package gets one activity, named the package plus .Main.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        // Implicit intents given to startActivity carry the default category and resolve only to
        // filters that list it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Adds the activity only once, so a second filter for the same package adds to the same
        // component.
        device.addActivityIfNotPresent(component);
        device.addIntentFilterForActivity(component, filter);
    }
}
