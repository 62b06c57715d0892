/*
 * Registers a new account through the screens a first launch shows. The launcher leads to login
 * and the device button opens the name screen. After each continue, the next started intent's
 * class is checked and that screen launched. The full run enters a name, picks a gender, leaves
 * the age wheel untouched, and checks the stored user and token before location leads home. The
 * second test checks that an emptied name turns continue off and that the back end refuses an
 * empty name. Each test has its own back end.
 */
package com.quabeno.live.ui.register.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.location.LocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login of an unknown device, then name, gender and age register the account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @Before
    public void setUp() throws Exception {
        ShowApp.startBackEnd();
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    /** Untouched, the name screen's Continue is off (the word is a hint) and the age screen registers the wheel's age. */
    @Test
    public void nameGenderAndAgeRegisterTheAccount() throws Exception {
        Activity name = toNameScreen();
        TextView field = name.findViewById(R.id.edt_name);
        assertEquals("", field.getText().toString());
        assertFalse(name.findViewById(R.id.tv_continue_btn).isEnabled());
        field.setText("Eve");
        ShowApp.tap(name.findViewById(R.id.tv_continue_btn));

        Activity gender = next(RegisterGenderActivity.class);
        ShowApp.tap(gender.findViewById(R.id.woman_background));
        assertEquals(View.VISIBLE, gender.findViewById(R.id.woman_check_image).getVisibility());
        assertEquals(View.GONE, gender.findViewById(R.id.man_check_image).getVisibility());
        // The tap on the name screen's continue was the last one taken, so real time must pass
        // before this continue counts.
        afterTwoSeconds();
        ShowApp.tap(gender.findViewById(R.id.continue_button));

        Activity age = next(RegisterBirthdayActivity.class);
        // Again the gap after the gender screen's continue.
        afterTwoSeconds();
        ShowApp.tap(age.findViewById(R.id.continue_button));

        // A new account is asked for location first, and goes on to home from there.
        Activity location = next(LocationActivity.class);
        // The nickname and age are read back from the user info the app stored on registering.
        assertEquals("Eve", AppPrefs.getInstance().getUserInfo().getNickname());
        assertEquals(25, AppPrefs.getInstance().getUserInfo().getAge());
        // A non-empty token shows the new account is signed in.
        assertFalse(AppPrefs.getInstance().getToken().isEmpty());
        ShowApp.tap(location.findViewById(R.id.tv_cancel));
        assertEquals(HomeActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Activity name = toNameScreen();
        ((TextView) name.findViewById(R.id.edt_name)).setText("Al");
        ((TextView) name.findViewById(R.id.edt_name)).setText("");

        // Typing and then clearing leaves continue off, so the button follows the text as it
        // changes and not only its first state.
        assertFalse(name.findViewById(R.id.tv_continue_btn).isEnabled());
        // The back end refuses it too.
        assertEquals(400, ApiClient.getService().requestRegister("dev-empty", 3, "", "1", "", "", "", "27", "2", "",
                "Google", "n", 1L).blockingFirst().getStatus());
        // The refused registration leaves no token stored.
        assertTrue(AppPrefs.getInstance().getToken().isEmpty());
    }

    /**
     * Continue ignores a tap within 2 s of the last one taken (CommonUtils.isFastClick, by
     * System.currentTimeMillis, which the looper's clock does not move): that time must pass for real.
     * The screen also drops a touch within 500 ms of the last one by the looper's clock (BaseActivity),
     * so the looper runs on through that time as well.
     */
    private static void afterTwoSeconds() throws InterruptedException {
        // 2,100 ms leaves 100 ms beyond the 2 s window.
        ShowApp.idle(2_100);
    }

    private static Activity toNameScreen() throws Exception {
        // Starts the launcher and follows it to the screen it opens, the login screen for an
        // unknown device.
        Activity login = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        ShowApp.tap(login.findViewById(R.id.tv_device_btn));
        return next(RegisterFirstNameActivity.class);
    }

    /**
     * Fails when the next started intent targets any other screen; otherwise launches it and
     * returns the activity.
     */
    private static Activity next(Class<? extends Activity> expected) throws Exception {
        Intent intent = ShowApp.waitForNextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return ShowApp.start(intent);
    }
}
