/*
 * Checks the voice-room list against rooms created through the API. setUp starts the back end,
 * signs in, makes the user a VIP with a balance of 100 and creates "Evening talk" as that user.
 * One test opens AudioListActivity directly and reads its first page. The other test adds a second
 * user's room, opens the list from the me tab, forces a refresh through EventBus, and compares
 * each shown row's name with the adapter item it is bound to.
 */
package com.quabeno.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.AudioAdapterLayoutBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.RoomListResponse;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.audio.adapter.AudioListAdapter;
import com.quabeno.live.ui.me.MeJobs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The voice-room list shows the rooms the server has. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomListJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-room-list");
        BackendState.User self = server.state.userOfToken(AppPrefs.getInstance().getToken());
        // VIP status and balance are set on the server record before createRoom, which runs with
        // this user's token.
        self.vipStatus = 1;
        self.balance = 100;
        ApiClient.getService().createRoom(UUID.randomUUID().toString(), System.currentTimeMillis(),
                1, 1, 0, "Evening talk", 1).blockingFirst();
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    /** From the me tab's voice-chat row; each row shows its own room, after a refresh too. */
    @Test
    public void theMeRowOpensTheListWhoseRowsShowTheirOwnRooms() throws Exception {
        // The signed-in token is kept so it can be restored after the other user's room is
        // created.
        String mine = AppPrefs.getInstance().getToken();
        BackendState.User other = SeedUsers.add(server, "vic", 1, "US", false);
        other.vipStatus = 1;
        other.balance = 100;
        // With vic's token in the preferences, "Music hour" is created by a second owner, so the
        // list holds two rooms.
        AppPrefs.getInstance().setToken(server.state.issueToken(other));
        ApiClient.getService().createRoom(UUID.randomUUID().toString(), System.currentTimeMillis(),
                1, 1, 0, "Music hour", 1).blockingFirst();
        AppPrefs.getInstance().setToken(mine);

        View row = MeJobs.openMeTab().getView().findViewById(R.id.rl_audio);
        // The voice-chat row is tapped only once it is visible.
        ShowApp.waitUntil(() -> row.getVisibility() == View.VISIBLE);
        View screen = MeJobs.click(row).getWindow().getDecorView();
        RecyclerView[] rooms = new RecyclerView[1];
        // The assignment inside the condition keeps the list found on the latest poll; the wait
        // ends when its adapter holds both rooms.
        ShowApp.waitUntil(() -> (rooms[0] = SeedUsers.list(screen, AudioListAdapter.class)) != null
                && ((AudioListAdapter) rooms[0].getAdapter()).getData().size() == 2);
        AudioListAdapter adapter = (AudioListAdapter) rooms[0].getAdapter();
        List<?> loaded = adapter.getData();
        // The refresh event makes the adapter take a new list; comparing by identity shows the
        // replacement happened, and the layout wait lets the rows rebind.
        EventBus.getDefault().post("EVENT_UPDATE_AUDIO_FRAGMENT");
        ShowApp.waitUntil(() -> adapter.getData() != loaded && rooms[0].isShown() && !rooms[0].isLayoutRequested());

        List<String> shown = new ArrayList<>();
        List<String> theirs = new ArrayList<>();
        for (int i = 0; i < rooms[0].getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rooms[0].getChildViewHolder(rooms[0].getChildAt(i));
            // Only BindingViewHolder rows hold rooms, so header holders are skipped.
            if (holder instanceof BindingViewHolder) {
                shown.add(((AudioAdapterLayoutBinding) ((BindingViewHolder<?, ?>) holder).binding).tvName.getText().toString());
                // The adapter position counts header rows: with one header, position 1 is item 0,
                // so the header count is subtracted.
                theirs.add(((RoomListResponse.Room) adapter.getItem(holder.getAdapterPosition() - adapter.getHeaderLayoutCount())).getName());
            }
        }
        assertEquals(2, shown.size());
        // Names and order must both match, so no row shows another row's room.
        assertEquals(theirs, shown);
    }

    @Test
    public void theListShowsTheServersRooms() throws Exception {
        Activity list = ShowApp.start(new android.content.Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class));
        RecyclerView shown = SeedUsers.list(list.getWindow().getDecorView(), AudioListAdapter.class);
        // Waits until the first page has loaded rooms from the server.
        ShowApp.waitUntil(() -> !((AudioListAdapter) shown.getAdapter()).getData().isEmpty());
        List<?> rooms = ((AudioListAdapter) shown.getAdapter()).getData();
        assertEquals("Evening talk", ((RoomListResponse.Room) rooms.get(0)).getName());
        assertTrue("the first page shows its rooms", shown.isShown());
    }
}
