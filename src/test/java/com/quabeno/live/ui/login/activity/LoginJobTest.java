/*
 * Starts the app through its launcher against a local back end and drives the login screen. It
 * covers device login for a registered and an unknown device, a device login with the back end
 * stopped, and the Facebook and Google buttons. Success is read from the next started screen and
 * the stored token, which stays empty on every path that does not log in.
 */
package com.quabeno.live.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.register.activity.RegisterFirstNameActivity;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.widget.LoadingDialog;
import com.facebook.FacebookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Device login from the launcher's login screen, against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() throws Exception {
        ShowApp.startBackEnd();
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aRegisteredDeviceLogsInAndOpensHome() throws Exception {
        // The same device id the login tap sends, so the account registered next is the one found.
        String device = DisplayUtils.getUuid(RuntimeEnvironment.getApplication());
        // Registers this device through the API with the nickname Dee before the app starts;
        // blockingFirst waits for the reply.
        ApiClient.getService().requestRegister(device, 3, "", "1", "", "", "Dee", "30", "2", "", "Google", "n", 1L)
                .blockingFirst();

        Activity login = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        // With this setup the launcher goes on to LoginActivity, not home.
        assertEquals(LoginActivity.class, login.getClass());
        ShowApp.tap(login.findViewById(R.id.tv_device_text));

        assertEquals(HomeActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
        assertFalse(TextUtils.isEmpty(AppPrefs.getInstance().getToken()));
        // The nickname came from the back end's account, not from anything typed on screen.
        assertEquals("Dee", AppPrefs.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void anUnknownDeviceIsSentToRegistration() throws Exception {
        Activity login = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        ShowApp.tap(login.findViewById(R.id.tv_device_text));

        assertEquals(RegisterFirstNameActivity.class.getName(),
                ShowApp.waitForNextStarted().getComponent().getClassName());
        // No account exists for this device, so no token is stored.
        assertEquals("", AppPrefs.getInstance().getToken());
    }

    /** With the back end out of reach, the device login's spinner goes away and leaves the screen usable. */
    @Test
    public void aFailedLoginTakesItsSpinnerAway() throws Exception {
        FragmentActivity login = (FragmentActivity) ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        // Stopped only after the login screen is up, so just the tap's request meets an
        // unreachable back end.
        ShowApp.stopBackEnd();
        ShowApp.tap(login.findViewById(R.id.tv_device_text));
        // Passes once no LoadingDialog fragment is left; a spinner that stayed would keep this
        // wait from ever succeeding.
        ShowApp.waitUntil(() -> login.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingDialog));
        assertEquals("", AppPrefs.getInstance().getToken());
    }

    /** The Facebook button starts the SDK's login; a cancel there ends in the screen's own cancel path. */
    @Test
    public void theFacebookButtonStartsItsLoginAndACancelIsHandled() throws Exception {
        Activity login = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        ShowApp.tap(login.findViewById(R.id.tv_facebook_text));

        // Robolectric records an activity started for a result instead of running it; this returns
        // that recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        // Hands the login screen a cancelled result for the same intent, as if the user had backed
        // out of the SDK's screen.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // The cancel path is observed only through its log line under the tag facebook.
        assertTrue(ShadowLog.getLogsForTag("facebook").stream().anyMatch(log -> "onCancel".equals(log.msg)));
        assertEquals("", AppPrefs.getInstance().getToken());
    }

    /** The Google button opens Google's sign-in screen of the device; a cancel there shows the screen's message. */
    @Test
    public void theGoogleButtonStartsItsSignInAndACancelIsHandled() throws Exception {
        Activity login = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        ShowApp.tap(login.findViewById(R.id.tv_google_text));

        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // Matched by the intent's action rather than a class name.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.getAction());
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // The toast uses a custom view, and its title TextView carries the message.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_single_title);
        assertEquals(login.getString(R.string.service_error), message.getText().toString());
        assertEquals("", AppPrefs.getInstance().getToken());
    }
}
