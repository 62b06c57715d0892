/*
 * Walks through room creation as a VIP, with the server's user record and AppPrefs set up the same
 * way in setUp. The helper picks a topic and the preselected price through RoomTimeDialog2, and
 * after that a title enables the create button. Creating charges the price, opens
 * AudioRoomActivity and registers the room in LiveRoutes. The same screen then edits that room
 * from the owner's edit button, charging nothing. With too few gems the same steps lead to
 * PayActivity, and the rooms and balance stay untouched.
 */
package com.quabeno.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.server.LiveRoutes;
import com.quabeno.live.ui.audio.dialog.RoomTimeDialog2;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.pay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/**
 * A VIP opens the create-room screen from the room list, picks a topic and a paid time,
 * titles the room and lands in it (with no title the create button stays off), then retitles it
 * from the room. Too few gems for the chosen time lead to payment, not to a room.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomJobTest {
    private BackendServer server;
    /**
     * The server's own record of the signed-in user; the tests change its fields to set what the
     * back end sees.
     */
    private BackendState.User self;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-create-room");
        // The token saved by signIn finds the server record, so its VIP status and balance can be
        // set directly.
        self = server.state.userOfToken(AppPrefs.getInstance().getToken());
        self.vipStatus = 1;
        self.balance = 300;
        // Copying the record through JSON into AppPrefs keeps the app's cached user matching the
        // server's, so the screens also see the VIP status.
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(self), UserInfo.class));
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    /**
     * Must be called on a started create screen; it returns only after the time sheet has closed
     * with a price chosen.
     */
    private static void chooseSecondTopicAndFirstPrice(FragmentActivity create) throws Exception {
        RecyclerView topics = create.findViewById(R.id.topic_recycler);
        // The second topic child, which the first test later finds saved as topicType 2.
        ShowApp.tap(topics.getChildAt(1));
        ShowApp.tap(create.findViewById(R.id.cl_price));
        // Once the sheet shows its prices, tapping beside it keeps the preselected (first) price.
        ShowApp.waitUntil(() -> create.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RoomTimeDialog2 && ((DialogFragment) f).getDialog() != null
                        && ((RoomTimeDialog2) f).getSelectedItem() != null));
        // Cancelling the dialog stands in for a tap outside the sheet, closing it without changing
        // the selection.
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (f instanceof RoomTimeDialog2) {
                ((DialogFragment) f).getDialog().cancel();
            }
        }
        // Waiting for the sheet's removal keeps later taps from landing while it is still
        // attached.
        ShowApp.waitUntil(() -> create.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof RoomTimeDialog2));
    }

    @Test
    public void aVipCreatesATitledRoomAndLandsInIt() throws Exception {
        Activity list = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class));
        ShowApp.tap(list.findViewById(R.id.img_creat_home));
        Intent next = ShowApp.waitForNextStarted();
        assertEquals(CreateRoomActivity.class.getName(), next.getComponent().getClassName());
        // The intent fired by the list's button is started by hand, since Robolectric only records
        // started activities.
        FragmentActivity create = (FragmentActivity) ShowApp.start(next);
        chooseSecondTopicAndFirstPrice(create);
        assertFalse("no title, no room", create.findViewById(R.id.btn_create).isEnabled());

        ((EditText) create.findViewById(R.id.edit_room_name)).setText("Night owls");
        assertTrue(create.findViewById(R.id.btn_create).isEnabled());
        ShowApp.tap(create.findViewById(R.id.btn_create));

        Intent room = ShowApp.waitForNextStarted();
        assertEquals(AudioRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room id travels under intent_room_info and keys the server's rooms map, which is
        // read directly to check what was stored.
        LiveRoutes.Room made = LiveRoutes.of(server).rooms.get(room.getLongExtra("intent_room_info", 0));
        assertEquals("Night owls", made.name);
        assertEquals(2, made.topicType);
        assertEquals(self.userId, made.userId);
        // 300 gems minus the first price leaves 200, so that price is 100.
        assertEquals(200, self.balance);
        assertTrue(create.isFinishing());

        // The owner's edit button in the room opens the screen on the room, its topic marked.
        Activity inRoom = ShowApp.start(room);
        // The room asks for the microphone (the system's prompt, left unanswered).
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ShowApp.waitForNextStarted().getAction());
        ShowApp.tap(inRoom.findViewById(R.id.img_edit));
        // Editing goes through CreateRoomActivity again, this time opened on the existing room.
        Intent next2 = ShowApp.waitForNextStarted();
        assertEquals(CreateRoomActivity.class.getName(), next2.getComponent().getClassName());
        Activity edit = ShowApp.start(next2);
        // The room's topics come from the back end; with its topic marked, the screen can save.
        ShowApp.waitUntil(() -> edit.findViewById(R.id.btn_create).isEnabled());
        ((EditText) edit.findViewById(R.id.edit_room_name)).setText("Early birds");
        ShowApp.tap(edit.findViewById(R.id.btn_create));
        ShowApp.waitUntil(edit::isFinishing);
        // This reads the Room object fetched before the edit, so the check relies on the server
        // updating that object in place.
        assertEquals("Early birds", made.name);
        assertEquals(2, made.topicType);
        // The balance is still 200, so saving an edit charges nothing.
        assertEquals(200, self.balance);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void tooFewGemsForTheTimeLeadToPayment() throws Exception {
        self.balance = 50;
        // The prepareRoom data goes straight to CreateRoomActivity.start, skipping the room list;
        // the screen's intent is then picked up and started.
        CreateRoomActivity.start(RuntimeEnvironment.getApplication(), ApiClient.getService()
                .prepareRoom(UUID.randomUUID().toString(), System.currentTimeMillis()).blockingFirst().getData());
        FragmentActivity create = (FragmentActivity) ShowApp.start(ShowApp.waitForNextStarted());
        chooseSecondTopicAndFirstPrice(create);
        ((EditText) create.findViewById(R.id.edit_room_name)).setText("Night owls");
        ShowApp.tap(create.findViewById(R.id.btn_create));

        // 50 gems cannot cover the 100-gem first price, so the create tap opens payment instead.
        assertEquals(PayActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
        assertTrue(LiveRoutes.of(server).rooms.isEmpty());
        assertEquals(50, self.balance);
    }
}
