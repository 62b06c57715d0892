/*
 * Signs in on a local back end, then opens the me tab and the profile editor in setUp. The tests
 * edit the about text, the name, the email and the age. Each result is checked both in the app's
 * stored user info and in the back end's record for the signed-in user. The MeJobs helpers find
 * views by their binding names and return the screen a click opens.
 */
package com.quabeno.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.home.hot.MeFragment;
import com.quabeno.live.ui.me.activity.MeEditextActivity;
import com.quabeno.live.ui.me.activity.MeEditorActivity;
import com.quabeno.live.ui.register.activity.RegisterFirstNameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing my profile from the me tab: the about text is saved and shown; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {
    /**
     * The back end's own record for the signed-in user; tests read it directly to see what was
     * saved.
     */
    private BackendState.User me;
    /**
     * The editor opened from the me tab's edit button in setUp.
     */
    private Activity editor;

    @Before
    public void setUp() throws Exception {
        BackendServer server = ShowApp.startBackEnd();
        ShowApp.signIn("device-edit");
        // Looked up by the uid that sign-in stored.
        me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid());
        MeFragment tab = MeJobs.openMeTab();
        editor = MeJobs.click(tab.getView().findViewById(R.id.img_edt));
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aNewAboutTextIsSavedAndShown() throws Exception {
        assertEquals(MeEditorActivity.class, editor.getClass());
        // What the editor's about row opens.
        MeEditextActivity.start(editor, 0);
        Activity about = ShowApp.start(ShowApp.waitForNextStarted());
        ((EditText) MeJobs.bound(about, "edit")).setText("I like long walks");
        ShowApp.tap(MeJobs.bound(about, "tvSubmit"));
        // Both conditions are needed, because the screen finishing does not by itself show that
        // the stored user info was updated.
        ShowApp.waitUntil(() -> about.isFinishing() && "I like long walks".equals(AppPrefs.getInstance().getUserInfo().getAbout()));

        // The back end's record holds the same text.
        assertEquals("I like long walks", me.about);
        assertTrue(about.isFinishing());
        // The me tab reloaded my info; the editor shows the new text.
        Activity again = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), MeEditorActivity.class));
        assertEquals("I like long walks", ((TextView) MeJobs.bound(again, "tvAbout")).getText().toString());

        // A text with an ampersand and an equals sign is kept whole.
        MeEditextActivity.start(again, 0);
        Activity amp = ShowApp.start(ShowApp.waitForNextStarted());
        ((EditText) MeJobs.bound(amp, "edit")).setText("Walks & tea = joy");
        ShowApp.tap(MeJobs.bound(amp, "tvSubmit"));
        ShowApp.waitUntil(amp::isFinishing);
        // Waits on the back end's record, where a split text would show as a shorter about.
        ShowApp.waitUntil(() -> "Walks & tea = joy".equals(me.about));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Activity name = MeJobs.click(MeJobs.bound(editor, "costName"));
        assertEquals(RegisterFirstNameActivity.class, name.getClass());
        ((EditText) MeJobs.bound(name, "edtName")).setText("");
        // The screen refuses the empty name itself by keeping Continue disabled.
        assertFalse(MeJobs.bound(name, "tvContinueBtn").isEnabled());

        // The back end refuses a blank name as well.
        assertEquals(400, ApiClient.getService().updateInfo(null, null, "  ", null, null, "n", 1L).blockingFirst().getStatus());
        assertEquals("Ann", me.userName);
    }

    /**
     * The email row opens an empty field with Continue off and no error until an address is typed;
     * the age row's wheel shows its five rows, and an age picked there is saved.
     */
    @Test
    public void anEmailAndAnAgeAreSavedFromTheirRows() throws Exception {
        // The email row shows when the stored switch is 1 (nothing in the code sets it).
        AppPrefs.getInstance().setMeAddEmailShow(1);
        // Started after the switch is set. It hides the editor field opened in setUp, and the age
        // row below uses this editor too.
        Activity editor = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), MeEditorActivity.class));
        Activity email = MeJobs.click(MeJobs.bound(editor, "costEmail"));
        EditText field = (EditText) MeJobs.bound(email, "edtEmail");
        View error = MeJobs.bound(email, "tvEmailError");
        View next = MeJobs.bound(email, "tvContinueBtn");
        assertEquals("", field.getText().toString());
        // An empty field shows no error and leaves Continue off.
        assertFalse(error.isShown() || next.isEnabled());
        field.setText("ann@");
        // A partial address shows the error and still keeps Continue off.
        assertTrue(error.isShown());
        assertFalse(next.isEnabled());
        field.setText("ann@example.com");
        ShowApp.tap(next);
        // The back end's record is polled until it holds the address.
        ShowApp.waitUntil(() -> "ann@example.com".equals(me.email));

        Activity age = MeJobs.click(MeJobs.bound(editor, "costBirthday"));
        View wheel = age.findViewById(R.id.options1);
        // The age shown before the drag; after the drag the saved age must be one more.
        int shown = Integer.parseInt(((TextView) MeJobs.bound(age, "dateText")).getText().toString());
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // The wheel shows five rows, so a fifth of its height is one row: a 500 px wheel gives 100
        // px rows.
        int rowHeight = wheel.getHeight() / 5;
        // Measuring with no limits and comparing with the laid-out height checks that the wheel
        // got its full natural height, so the division above gives a true row height.
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(wheel.getMeasuredHeight(), wheel.getHeight());
        // A finger drags the wheel up by one row: the next age.
        float x = at[0] + wheel.getWidth() / 2f;
        float y = at[1] + wheel.getHeight() / 2f;
        View screen = age.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Down at the centre, moved up one row after 50 ms, lifted after 100 ms: a single drag
        // meant to settle on the next age.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - rowHeight, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - rowHeight, 0));
        // Continue takes no tap within 2 s of the last (by the real clock).
        ShowApp.idle(2_100);
        ShowApp.tap(MeJobs.bound(age, "continueButton"));
        // The back end's record is polled until it holds the age one above the one first shown.
        ShowApp.waitUntil(() -> me.age == shown + 1);
    }
}
