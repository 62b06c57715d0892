package com.quabeno.live.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

/** Job 15: back on home after a chat, the recommended online hosts pop up; accepting one calls it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobTest {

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
        BackendState.User host = SeedUsers.add(server, "Rae", SeedUsers.HOST, "US", true);
        HomeActivity home = (HomeActivity) ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        // Closing a chat posts this event; home (this one, not those of earlier tests) receives it.
        home.onShowAnchorDialog("SHOW_ANCHOR_DIALOG");
        ShowApp.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AnchorRecommendDialog && f.getView() != null));

        AnchorRecommendDialog dialog = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnchorRecommendDialog) {
                dialog = (AnchorRecommendDialog) f;
            }
        }
        assertNotNull(dialog);
        AnchorDialogAdapter cards = (AnchorDialogAdapter) SeedUsers.list(dialog.getView(), AnchorDialogAdapter.class).getAdapter();
        assertEquals(1, cards.getData().size());
        BaseQuickAdapter.OnItemChildClickListener accept = cards.getOnItemChildClickListener();
        accept.onItemChildClick(cards, dialog.getView().findViewById(R.id.recycler), 0);

        Intent call = ShowApp.waitForNextStarted();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(host.userId, ((FeedUserInfo) call.getSerializableExtra("USER")).getUserId());
    }
}
