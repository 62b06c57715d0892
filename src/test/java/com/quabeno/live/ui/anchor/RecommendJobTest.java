/*
 * Checks that home, on the recommend-dialog event, shows AnchorRecommendDialog with hosts from the
 * back end, and that a card's call button starts VideoCallActivity for that host. setUp starts the
 * back end and signs in a device. The test seeds one host, reaches home through the launcher and
 * fires the event by hand. It then finds the dialog among home's fragments and its card list by
 * adapter type. The call intent carries the host as a FeedUserInfo extra under USER, whose id must
 * match the seeded user's.
 */
package com.quabeno.live.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.anchor.dialog.AnchorDialogAdapter;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.zego.ui.VideoCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back on home after a chat, the recommended online hosts pop up; accepting one calls it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobTest {

    /**
     * Kept from startBackEnd so the test can seed users into it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-recommend");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void acceptingARecommendedHostStartsTheCall() throws Exception {
        // Only one host is seeded, so the dialog's list is expected to hold exactly one card.
        BackendState.User host = SeedUsers.add(server, "Rae", SeedUsers.HOST, "US", true);
        HomeActivity home = (HomeActivity) ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        // Closing a chat posts this event; home (this one, not those of earlier tests) receives it.
        home.onShowAnchorDialog("SHOW_ANCHOR_DIALOG");
        // Waiting for the view, not just the fragment, makes sure the dialog has inflated before
        // its list is read.
        ShowApp.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AnchorRecommendDialog && f.getView() != null));

        AnchorRecommendDialog dialog = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnchorRecommendDialog) {
                dialog = (AnchorRecommendDialog) f;
            }
        }
        assertNotNull(dialog);
        // The card list is found by its adapter class rather than by id, then cast to read the
        // data it holds.
        AnchorDialogAdapter cards = (AnchorDialogAdapter) SeedUsers.list(dialog.getView(), AnchorDialogAdapter.class).getAdapter();
        assertEquals(1, cards.getData().size());
        RecyclerView list = dialog.getView().findViewById(R.id.recycler);
        // The adapter can hold data before the list has laid out a card; this wait avoids a null
        // view holder.
        ShowApp.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // The card shows the host's name and country, and its call button takes the tap.
        assertEquals("Rae", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // getGlobalVisibleRect returns true only when part of the view is on screen, so the
        // country field must be visible, not merely present.
        assertTrue(card.findViewById(R.id.tv_nation).getGlobalVisibleRect(new Rect()));
        ShowApp.tap(card.findViewById(R.id.img_click));

        Intent call = ShowApp.waitForNextStarted();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        // The host travels as a serialized FeedUserInfo, so its user id is compared with the
        // seeded one.
        assertEquals(host.userId, ((FeedUserInfo) call.getSerializableExtra("USER")).getUserId());
    }
}
