/*
 * Checks the heart tab's matching against the local back end. setUp seeds two online hosts and one
 * offline host before signing in. The test opens home through the launcher and switches to the
 * heart tab. After the fragment's view exists, it taps start and waits for the button to be
 * enabled again, which means the back end has answered. It then checks what HeartBeatPrefs stored
 * against what the page shows: the count, the two visible cards and the first card's name and
 * picture. Last, it taps a card to open a chat.
 */
package com.quabeno.live.ui.home.heart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.HeartBeatPrefs;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.message.IMChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On home's heart tab, "start" matches online hosts and shows them on the cards. */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        SeedUsers.add(server, "h1", SeedUsers.HOST, "US", true);
        SeedUsers.add(server, "h2", SeedUsers.HOST, "US", true);
        // The offline host makes the third card's GONE state checkable: only the two online hosts
        // can be matched.
        SeedUsers.add(server, "h3", SeedUsers.HOST, "US", false);
        ShowApp.signIn("device-heart");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void startShowsTheMatchedHosts() throws Exception {
        HomeActivity home = (HomeActivity) ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        ShowApp.tap(home.findViewById(R.id.tab_heart));
        // The page is read only once the fragment's view exists; before that, heartBeatPage would
        // find a null view.
        ShowApp.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HeartBeatFragment && f.getView() != null));
        View page = heartBeatPage(home);
        ShowApp.tap(page.findViewById(R.id.tv_start));
        // The start button is off until the back end has answered.
        ShowApp.waitUntil(() -> page.findViewById(R.id.tv_start).isEnabled());

        assertNotNull(HeartBeatPrefs.getInstance().getHeartBeat());
        // The page shows the same 19 that getRemainingTimes holds after the match.
        assertEquals("19", ((TextView) page.findViewById(R.id.tv_girls)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.heart_card_1).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.heart_card_2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.heart_card_3).getVisibility());
        // Each card shows the host's picture and name.
        View card = page.findViewById(R.id.heart_card_1);
        // The first card's name must equal the first stored response, which ties the card order to
        // the order HeartBeatPrefs keeps.
        assertEquals(HeartBeatPrefs.getInstance().getHeartBeat().getHeartbeatResponses().get(0).getUserName(),
                ((TextView) card.findViewById(R.id.tv_heart_name)).getText().toString());
        assertNotNull(((ImageView) card.findViewById(R.id.img_video_1)).getDrawable());
        ShowApp.tap(card);
        assertEquals(IMChatActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
        // The stored response still holds two hosts after the chat opens.
        assertEquals(2, HeartBeatPrefs.getInstance().getHeartBeat().getHeartbeatResponses().size());
        assertEquals(19, HeartBeatPrefs.getInstance().getHeartBeat().getRemainingTimes());
    }

    /**
     * Returns the heart fragment's view. When no such fragment exists, the test fails, because
     * assertNotNull on null always fails.
     */
    private static View heartBeatPage(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HeartBeatFragment) {
                return f.getView();
            }
        }
        assertNotNull("no heart-beat page", null);
        return null;
    }
}
