package com.quabeno.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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

/** Job 46: editing my profile from the me tab: the about text is saved and shown; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {
    private BackendState.User me;
    private Activity editor;

    @Before
    public void setUp() throws Exception {
        BackendServer server = ShowApp.startBackEnd();
        ShowApp.signIn("device-edit");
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
        ShowApp.waitUntil(() -> about.isFinishing() && "I like long walks".equals(AppPrefs.getInstance().getUserInfo().getAbout()));

        assertEquals("I like long walks", me.about);
        assertTrue(about.isFinishing());
        // The me tab reloaded my info; the editor shows the new text.
        Activity again = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), MeEditorActivity.class));
        assertEquals("I like long walks", ((TextView) MeJobs.bound(again, "tvAbout")).getText().toString());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Activity name = MeJobs.click(MeJobs.bound(editor, "costName"));
        assertEquals(RegisterFirstNameActivity.class, name.getClass());
        ((EditText) MeJobs.bound(name, "edtName")).setText("");
        assertFalse(MeJobs.bound(name, "tvContinueBtn").isEnabled());

        // The back end refuses a blank name as well.
        assertEquals(400, ApiClient.getService().updateInfo(null, null, "  ", null, null, "n", 1L).blockingFirst().getStatus());
        assertEquals("Ann", me.userName);
    }
}
