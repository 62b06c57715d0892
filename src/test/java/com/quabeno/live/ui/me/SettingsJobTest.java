/*
 * Checks the settings screen reached from the me tab: choosing an app language through the
 * languages search, the kept choice and home's words in that language, log out, and picking a
 * translation language. setUp starts the back end, signs in and opens settings from the me tab, so
 * each test begins on the settings screen; tearDown stops the back end. The language steps reuse
 * MeJobs.chooseAppLanguage and reach views through the screen's binding.
 */
package com.quabeno.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.login.activity.LoginActivity;
import com.quabeno.live.util.LanguageSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings from the me tab: the app language is chosen, applied to home's words and kept;
 * log out returns to login.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    private Activity settings;

    @Before
    public void setUp() throws Exception {
        ShowApp.startBackEnd();
        ShowApp.signIn("device-settings");
        // Every test starts from this settings screen, reached through the me tab like a user.
        settings = MeJobs.click(MeJobs.openMeTab().getView().findViewById(R.id.rl_setting));
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aLanguageChosenInSettingsIsAppliedAndKept() throws Exception {
        Activity language = MeJobs.click(settings.findViewById(R.id.setting_language));
        TextView current = language.findViewById(R.id.app_language);
        // English is the language before the change, shown once the language screen has loaded.
        ShowApp.waitUntil(() -> "English".contentEquals(current.getText()));
        Activity home = MeJobs.chooseAppLanguage(language, "Español");

        // The app starts again at home, in Spanish, and the choice is stored for the next start.
        assertEquals(HomeActivity.class, home.getClass());
        // The restarted home's resources carry the Spanish locale.
        assertEquals("es", home.getResources().getConfiguration().locale.getLanguage());
        // Reading the choice through a new LanguageSettings shows it is stored and not only held
        // in memory.
        assertEquals(9, new LanguageSettings(RuntimeEnvironment.getApplication()).getLanguageSelect());
        // The messages tab's first child is its label.
        assertEquals("Mensajes", ((TextView) ((ViewGroup) home.findViewById(R.id.tab_msg)).getChildAt(0)).getText().toString());
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        Activity login = MeJobs.click(settings.findViewById(R.id.setting_logout));

        assertEquals(LoginActivity.class, login.getClass());
        // Log out leaves an empty stored token.
        assertEquals("", AppPrefs.getInstance().getToken());
    }

    @Test
    public void aTranslationLanguageIsPickedFromTheVisibleList() throws Exception {
        Activity language = MeJobs.click(settings.findViewById(R.id.setting_language));
        Activity languages = MeJobs.click(MeJobs.bound(language, "translateLayout"));
        // The clear icon shows while the search holds words, and empties it.
        EditText search = (EditText) MeJobs.bound(languages, "searchEdit");
        View clear = MeJobs.bound(languages, "clearTextImage");
        // With the search empty the clear icon is hidden.
        assertFalse(clear.isShown());
        search.setText("Ara");
        ShowApp.tap(clear);
        assertEquals("", search.getText().toString());
        assertFalse(clear.isShown());
        RecyclerView list = (RecyclerView) MeJobs.bound(languages, "recyclerView");
        // Waits for the list's first row to be laid out with a height before it is read or tapped.
        ShowApp.waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);

        // Arabic heads the list; a tap on its row picks it.
        View first = list.getChildAt(0);
        assertEquals("Arabic", MeJobs.text(first, R.id.tv_title));
        assertFalse(first.findViewById(R.id.cb_check).isSelected());
        ShowApp.tap(first);
        // Child 0 is looked up again on each check because the list may rebind its rows after the
        // tap.
        ShowApp.waitUntil(() -> list.getChildAt(0).findViewById(R.id.cb_check).isSelected());
    }
}
