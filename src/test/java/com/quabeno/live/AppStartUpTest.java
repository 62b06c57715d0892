/*
 * Checks what SocialApplication.onCreate leaves behind when Robolectric starts the app from the
 * manifest: singletons, initState, preferences, the float room and the media SDK helpers. A second
 * test runs onCreate again under different device locales to show how a stored language selection
 * of 10 is resolved.
 */
package com.quabeno.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.audio.floatview.FloatRoomManager;
import com.quabeno.live.util.LanguageSettings;
import com.quabeno.live.util.LocaleUtils;
import com.quabeno.live.zego.helper.ZGBaseHelper;
import com.quabeno.live.zego.helper.ZegoHelper;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process start, SocialApplication.onCreate as Robolectric runs it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppStartUpTest {

    @Test
    public void startSetsUpTheAppAndTheMediaSdk() {
        SocialApplication app = (SocialApplication) RuntimeEnvironment.getApplication();
        // Running the main looper until idle lets tasks posted during start, such as the SDK init
        // answer, complete first.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(app, SocialApplication.getInstance());
        assertSame(app, SocialApplication.getContext());
        // initState is 1 once start has finished.
        assertEquals(1, SocialApplication.initState);
        assertTrue(AppPrefs.getInstance().getPaySdkList().contains("1"));
        assertTrue(AppPrefs.getInstance().getPaySdkList().contains("10"));
        assertFalse(FloatRoomManager.getInstance().isFloating());
        // The SDK answered its init: the helper is ready and its settings applied.
        assertEquals(ZGBaseHelper.ZGBaseState.InitSuccessState, ZGBaseHelper.getInstance().getState());
        assertTrue(ZegoHelper.getInstance().isSdkReady());
        // getImClient returns the same instance on every call.
        assertSame(SocialApplication.getImClient(), SocialApplication.getImClient());
    }

    /**
     * A stored selection of 10 is replaced at start by the device language's index in
     * LANGUAGE_CODES (tr_TR: 5), or by 0 when the language is not listed (fr_FR).
     */
    @Test
    public void storedSelection10TakesTheDeviceLanguage() {
        SocialApplication app = (SocialApplication) RuntimeEnvironment.getApplication();
        LanguageSettings settings = LanguageSettings.getInstance(app);
        Locale device = Locale.getDefault();
        try {
            settings.setLanguageSelect(10);
            // Turkish is listed at index 5.
            startOnDevice(app, new Locale("tr", "TR"));
            assertEquals(5, settings.getLanguageSelect());

            settings.setLanguageSelect(10);
            startOnDevice(app, Locale.FRANCE);
            assertEquals(0, settings.getLanguageSelect());
        } finally {
            // The device locale is restored so that later tests in the same JVM see the original
            // default.
            Locale.setDefault(device);
        }
    }

    /** A process start on a device in that language: attachBaseContext keeps the device's locale, then onCreate runs. */
    private static void startOnDevice(SocialApplication app, Locale device) {
        // The default locale is set before applyCurrentLocale and onCreate, so both read the new
        // device language.
        Locale.setDefault(device);
        LocaleUtils.applyCurrentLocale(app);
        app.onCreate();
    }
}
