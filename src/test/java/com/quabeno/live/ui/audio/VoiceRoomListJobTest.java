package com.quabeno.live.ui.audio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.RoomListResponse;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.audio.adapter.AudioListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

/** Job 30: the voice-room list shows the rooms the server has. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomListJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-room-list");
        BackendState.User self = server.state.userOfToken(AppPrefs.getInstance().getToken());
        self.vipStatus = 1;
        self.balance = 100;
        ApiClient.getService().createRoom(UUID.randomUUID().toString(), System.currentTimeMillis(),
                1, 1, 0, "Evening talk", 1).blockingFirst();
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void theListShowsTheServersRooms() throws Exception {
        Activity list = ShowApp.start(new android.content.Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class));
        ShowApp.waitUntil(() -> !((AudioListAdapter) SeedUsers.list(list.getWindow().getDecorView(), AudioListAdapter.class)
                .getAdapter()).getData().isEmpty());
        List<?> rooms = ((AudioListAdapter) SeedUsers.list(list.getWindow().getDecorView(), AudioListAdapter.class)
                .getAdapter()).getData();
        assertEquals("Evening talk", ((RoomListResponse.Room) rooms.get(0)).getName());
    }
}
