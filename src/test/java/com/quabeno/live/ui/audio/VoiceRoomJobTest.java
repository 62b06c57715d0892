package com.quabeno.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.MessageManager;
import com.cloud.im.db.dao.ConversationDao;
import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.ui.widget.livemsg.IMLiveMsgList;
import com.cloud.im.ui.widget.livemsg.LiveMsgAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quabeno.live.ImPeer;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.LiveRoomBinding2;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.SeatInfo;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.audio.dialog.ContributionDialog;
import com.quabeno.live.ui.audio.dialog.KeepCloseDialog;
import com.quabeno.live.ui.audio.dialog.RecordsDialog;
import com.quabeno.live.ui.audio.dialog.UserDetailsDialog;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.zego.ui.VideoCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

/**
 * A member in a voice room takes a free seat and leaves it through its own card; a text
 * sent from the room's input reaches the owner's second IM client in the room and the owner's
 * answer shows in the room's messages; a gift from the gift panel is charged and earned; the gift
 * records and contributions links open their lists, and the close button leaves the room. The
 * owner locks a free seat from the seat's menu. A call that comes in shows as the room's banner.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJobTest {
    private BackendServer server;
    private ImPeer ownerClient;
    private long roomId;
    private long me;
    private BackendState.User owner;
    private String ownerToken;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        owner = SeedUsers.add(server, "olga", 1, "US", false);
        owner.vipStatus = 1;
        owner.balance = 300;
        ownerToken = server.state.issueToken(owner);
        AppPrefs.getInstance().setToken(ownerToken);
        roomId = ApiClient.getService().createRoom(UUID.randomUUID().toString(), System.currentTimeMillis(),
                1, 1, 0, "Evening talk", 1).blockingFirst().getData().getRoomId();

        ShowApp.signIn("device-voice-room");
        BackendState.User self = server.state.userOfToken(AppPrefs.getInstance().getToken());
        me = self.userId;
        self.balance = 100;
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(self), UserInfo.class));
        ownerClient = new ImPeer(AppPrefs.getInstance().getImUrl(), ownerToken);
        JsonObject join = new JsonObject();
        join.addProperty("t", "join");
        join.addProperty("room", roomId);
        ownerClient.send(join);
        // As in VoiceCallJobTest: connect with the settings this test's application reads.
        MessageManager.getInstance().connect(AppPrefs.getInstance().getImUrl(), AppPrefs.getInstance().getToken());
    }

    @After
    public void tearDown() throws Exception {
        ownerClient.close();
        MessageManager.getInstance().disconnect();
        ShowApp.stopBackEnd();
    }

    private SeatInfo seatOnServer(int index) {
        return ApiClient.getService().seatInfo(UUID.randomUUID().toString(), System.currentTimeMillis(), roomId)
                .blockingFirst().getData().getSeatList().get(index);
    }

    /** Opens the room as the current user once it has its name and seats from the back end. */
    private FragmentActivity openRoomWithSeats() throws Exception {
        FragmentActivity room = (FragmentActivity) ShowApp.start(
                AudioRoomActivity.createIntent(RuntimeEnvironment.getApplication(), roomId, 1, false));
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        LiveRoomBinding2 views = DataBindingUtil.getBinding(((ViewGroup) room.findViewById(android.R.id.content)).getChildAt(0));
        ShowApp.waitUntil(() -> "Evening talk".contentEquals(views.countText.getText()) && seats.findViewHolderForAdapterPosition(1) != null);
        return room;
    }

    /** Waits for the room's dialog of this type, then closes it as a tap beside it does. */
    private static void closeWhenShown(FragmentActivity room, Class<?> type) throws InterruptedException {
        ShowApp.waitUntil(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && ((DialogFragment) f).getDialog() != null));
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                ((DialogFragment) f).getDialog().cancel();
            }
        }
        ShowApp.waitUntil(() -> room.getSupportFragmentManager().getFragments().stream().noneMatch(type::isInstance));
    }

    private SeatInfo firstSeatOnServer() {
        return seatOnServer(0);
    }

    /** The owner calls the current user in the room, whose banner shows the call. */
    private LiveRoomBinding2 callInRoom(FragmentActivity room) throws Exception {
        // The call reaches the app once its IM client has logged in.
        ShowApp.waitUntil(() -> MessageManager.getInstance().getMyUin() != 0);
        com.cloud.im.model.UserInfo caller = new com.cloud.im.model.UserInfo();
        caller.setUid(owner.userId);
        caller.setNickname("olga");
        caller.setAge("30");
        ownerClient.sendCall(me, "start", "call-in", 2, caller);

        LiveRoomBinding2 views = DataBindingUtil.getBinding(((ViewGroup) room.findViewById(android.R.id.content)).getChildAt(0));
        ShowApp.waitUntil(() -> views.includedHeader.getRoot().getVisibility() == View.VISIBLE && views.includedHeader.descriptionText.length() > 0);
        return views;
    }

    @Test
    public void aCallThatComesInShowsTheRoomsCallBannerAndIsTaken() throws Exception {
        FragmentActivity room = (FragmentActivity) ShowApp.start(
                AudioRoomActivity.createIntent(RuntimeEnvironment.getApplication(), roomId, 1, false));
        LiveRoomBinding2 views = callInRoom(room);
        assertEquals(View.VISIBLE, views.includedHeader.getRoot().getVisibility());
        assertEquals("olga ,30", views.includedHeader.descriptionText.getText().toString());
        ShowApp.tap(views.includedHeader.avatarImage);
        assertEquals(VideoCallActivity.class.getName(),
                Shadows.shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRoomClosedWhileACallRingsStopsTheBannersDots() throws Exception {
        ActivityController<AudioRoomActivity> controller = Robolectric.buildActivity(AudioRoomActivity.class,
                AudioRoomActivity.createIntent(RuntimeEnvironment.getApplication(), roomId, 1, false)).setup();
        TextView ringing = callInRoom(controller.get()).includedHeader.nameText;
        controller.pause().stop().destroy();
        String shown = ringing.getText().toString();
        // The dots would go on every 500 ms.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(shown, ringing.getText().toString());
        // The caller gives up; the missed call is kept in the chat with the caller.
        ownerClient.sendCall(me, "cancel", "call-in", 2, null);
        ShowApp.waitUntil(() -> ConversationDao.getInstance().find(owner.userId) != null);
    }

    /** A gift from the gift panel is posted to the room's members: the owner's client gets it and the room shows it. */
    @Test
    public void aRoomGiftIsPostedToTheRoomsMembers() throws Exception {
        FragmentActivity room = (FragmentActivity) ShowApp.start(
                AudioRoomActivity.createIntent(RuntimeEnvironment.getApplication(), roomId, 1, false));
        LiveRoomBinding2 views = DataBindingUtil.getBinding(((ViewGroup) room.findViewById(android.R.id.content)).getChildAt(0));
        ViewGroup gifts = room.findViewById(R.id.gift_dots);
        ShowApp.waitUntil(() -> "Evening talk".contentEquals(views.countText.getText()) && gifts.getChildCount() > 0);
        ShowApp.tap(room.findViewById(R.id.menu_gift));
        RecyclerView members = room.findViewById(R.id.gift_members_recyclerView);
        ShowApp.waitUntil(() -> members.getChildCount() > 0 && !members.isLayoutRequested());
        // Each gift shows its picture.
        RecyclerView giftCells = SeedUsers.list(room.getWindow().getDecorView(), com.cloud.im.ui.widget.liveinput.GiftAdapter.class);
        ShowApp.waitUntil(() -> giftCells.getChildCount() > 0
                && ((ImageView) giftCells.getChildAt(0).findViewById(R.id.im_input_gift_image)).getDrawable() != null);
        // The panel has its own background: a price reads over the room.
        assertTrue(ShowApp.contrast(giftCells.getChildAt(0).findViewById(R.id.im_input_gift_price), room.findViewById(R.id.giftPanel)) >= 4.5);
        ShowApp.tap(members.getChildAt(0));
        ShowApp.tap(room.findViewById(R.id.gift_bottom_send));

        LiveMsgAdapter shown = (LiveMsgAdapter) ((IMLiveMsgList) room.findViewById(R.id.msgList)).getRecyclerView().getAdapter();
        ShowApp.waitUntil(() -> shown.getItemCount() > 0 && shown.getItem(shown.getItemCount() - 1).msgType == LiveMsg.MsgType.LIVE_GIFT);
        // The gift's banner takes the room's width with the gift's picture, and goes after its time.
        ViewGroup banner = views.micLayout;
        ShowApp.waitUntil(() -> banner.getChildCount() > 0 && banner.getChildAt(0).getWidth() == banner.getWidth()
                && banner.getChildAt(0).getGlobalVisibleRect(new Rect())
                && ((ImageView) banner.findViewById(R.id.im_live_gift_view_image)).getDrawable() != null);
        // A second gift's banner shows whole under the first.
        ShowApp.tap(room.findViewById(R.id.menu_gift));
        ShowApp.waitUntil(() -> members.getChildCount() > 0 && !members.isLayoutRequested());
        ShowApp.tap(members.getChildAt(0));
        ShowApp.tap(room.findViewById(R.id.gift_bottom_send));
        ShowApp.waitUntil(() -> banner.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View each = banner.getChildAt(i);
            assertTrue(each.getWidth() == banner.getWidth() && ShowApp.inSight(each));
        }
        assertEquals(me, shown.getItem(shown.getItemCount() - 1).fromUin);
        // The newest line shows in the room's messages and says whom the gift went to; a touch on it opens the sender's card.
        RecyclerView lines = ((IMLiveMsgList) room.findViewById(R.id.msgList)).getRecyclerView();
        ShowApp.waitUntil(() -> lines.findViewHolderForAdapterPosition(shown.getItemCount() - 1) != null && !lines.isLayoutRequested()
                && lines.findViewHolderForAdapterPosition(shown.getItemCount() - 1).itemView.getGlobalVisibleRect(new Rect()));
        View giftLine = lines.findViewHolderForAdapterPosition(shown.getItemCount() - 1).itemView;
        String words = ((TextView) giftLine.findViewById(R.id.im_msg_text)).getText().toString();
        assertTrue(words, words.contains("sent a gift to olga"));
        ShowApp.tap(giftLine);
        ShowApp.waitUntil(() -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserDetailsDialog));
        JsonObject msg;
        do {
            msg = ownerClient.next("live").getAsJsonObject("msg");
        } while (!"LIVE_GIFT".equals(msg.get("msgType").getAsString()));
        assertEquals(me, msg.get("fromUin").getAsLong());
        assertEquals(owner.userId, msg.getAsJsonObject("extData").getAsJsonObject("userInfo").get("uid").getAsLong());
        ShowApp.waitUntil(() -> banner.getChildCount() == 0);
    }

    @Test
    public void theOwnerLocksAFreeSeatFromItsMenu() throws Exception {
        AppPrefs.getInstance().setToken(ownerToken);
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(owner), UserInfo.class));
        FragmentActivity room = openRoomWithSeats();
        RecyclerView seats = room.findViewById(R.id.rv_seat);

        ShowApp.tap(seats.getChildAt(1).findViewById(R.id.img_head));
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShowApp.tap(menu.getContentView().findViewById(R.id.tv_2));
        ShowApp.waitUntil(() -> seatOnServer(1).getStatus() == 1);
        assertEquals(1, seatOnServer(1).getStatus());
        assertFalse(menu.isShowing());
    }

    /**
     * The input panels open from the input bar: a listener on no seat gets no emoji panel; seated,
     * the panel opens and two emojis in a row each reach the owner and play on the seat.
     */
    @Test
    public void onlyASeatedMemberSendsAnEmojiAndItShowsOnTheSeat() throws Exception {
        FragmentActivity room = openRoomWithSeats();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        View emojiPanel = room.findViewById(R.id.emojiPanel);
        assertEquals(View.GONE, emojiPanel.getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.giftPanel).getVisibility());

        ShowApp.tap(room.findViewById(R.id.menu_emoji));
        assertEquals(View.GONE, emojiPanel.getVisibility());

        ShowApp.tap(seats.getChildAt(0).findViewById(R.id.img_head));
        List<?> seated = ((BaseQuickAdapter<?, ?>) seats.getAdapter()).getData();
        ShowApp.waitUntil(() -> ((SeatInfo) seated.get(0)).getUserId() == me);
        // Two emojis in a row: each cell shows its image, each emoji reaches the owner and plays
        // through on the seat, which then takes the next one.
        Drawable[] played = new Drawable[1];
        for (int i = 0; i < 2; i++) {
            final int cell = i;
            ShowApp.tap(room.findViewById(R.id.menu_emoji));
            ShowApp.waitUntil(() -> emojiPanel.getVisibility() == View.VISIBLE && emojiPanel.findViewById(R.id.recycleView) != null
                    && ((RecyclerView) emojiPanel.findViewById(R.id.recycleView)).getChildCount() > cell
                    && ((ImageView) ((RecyclerView) emojiPanel.findViewById(R.id.recycleView)).getChildAt(cell)
                            .findViewById(R.id.im_input_emoji_image)).getDrawable() != null);
            // The panel has its own background, over the room.
            assertEquals(255, Color.alpha(ShowApp.colourBehind(((RecyclerView) emojiPanel.findViewById(R.id.recycleView)).getChildAt(cell), emojiPanel)));
            ShowApp.tap(((RecyclerView) emojiPanel.findViewById(R.id.recycleView)).getChildAt(cell));
            JsonObject msg;
            do {
                msg = ownerClient.next("live").getAsJsonObject("msg");
            } while (!"LIVE_EMOJI".equals(msg.get("msgType").getAsString()));
            assertEquals("emoji/svg/live_emoji_" + cell + ".svga", msg.getAsJsonObject("extData").get("localPath").getAsString());
            ShowApp.waitUntil(() -> {
                ImageView onSeat = seats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.svg_emoji);
                return onSeat.getDrawable() != null && onSeat.getDrawable() != played[0] && onSeat.getVisibility() == View.INVISIBLE;
            });
            played[0] = ((ImageView) seats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.svg_emoji)).getDrawable();
        }
    }

    @Test
    public void aMemberSitsStandsChatsAndLeaves() throws Exception {
        FragmentActivity room = openRoomWithSeats();
        RecyclerView seats = room.findViewById(R.id.rv_seat);

        ShowApp.tap(seats.getChildAt(0).findViewById(R.id.img_head));
        // The room shows me on the seat.
        ShowApp.waitUntil(() -> ((SeatInfo) ((BaseQuickAdapter<?, ?>) seats.getAdapter()).getData().get(0)).getUserId() == me);
        assertEquals(me, firstSeatOnServer().getUserId());

        ShowApp.tap(seats.getChildAt(0).findViewById(R.id.img_head));
        // The user card's buttons work once it has the user's details.
        ShowApp.waitUntil(() -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserDetailsDialog
                && f.getView() != null && f.getView().findViewById(R.id.kick_button).hasOnClickListeners()));
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserDetailsDialog) {
                ShowApp.tap(f.getView().findViewById(R.id.kick_button));
            }
        }
        ShowApp.waitUntil(() -> firstSeatOnServer().getStatus() == 0);
        assertEquals(0, firstSeatOnServer().getStatus());

        ShowApp.tap(room.findViewById(R.id.edit));
        ShowApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.input) != null);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input)).setText("hello room");
        ShowApp.tap(input.findViewById(R.id.send));
        JsonObject msg;
        do {
            msg = ownerClient.next("live").getAsJsonObject("msg");
        } while (!"TEXT".equals(msg.get("msgType").getAsString()));
        assertEquals("hello room", msg.get("content").getAsString());
        assertEquals(me, msg.get("fromUin").getAsLong());

        JsonObject answer = new JsonObject();
        answer.addProperty("msgId", "olga-1");
        answer.addProperty("roomId", roomId);
        answer.addProperty("msgType", "TEXT");
        answer.addProperty("content", "welcome");
        answer.addProperty("fromUin", owner.userId);
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "live");
        frame.addProperty("room", roomId);
        frame.add("msg", answer);
        ownerClient.send(frame);
        LiveMsgAdapter shownMsgs = (LiveMsgAdapter) ((IMLiveMsgList) room.findViewById(R.id.msgList)).getRecyclerView().getAdapter();
        ShowApp.waitUntil(() -> shownMsgs.getItemCount() > 0 && "welcome".equals(shownMsgs.getItem(shownMsgs.getItemCount() - 1).content));
        assertEquals("welcome", shownMsgs.getItem(shownMsgs.getItemCount() - 1).content);

        // The gift panel: the owner is the one member; the first gift, once, is sent to them.
        ShowApp.tap(room.findViewById(R.id.menu_gift));
        ShowApp.waitUntil(() -> room.findViewById(R.id.gift_members_recyclerView) != null
                && ((RecyclerView) room.findViewById(R.id.gift_members_recyclerView)).getChildCount() > 0);
        ShowApp.tap(((RecyclerView) room.findViewById(R.id.gift_members_recyclerView)).getChildAt(0));
        ShowApp.tap(room.findViewById(R.id.gift_bottom_send));
        ShowApp.waitUntil(() -> owner.diamondBalance > 0);
        assertEquals(10, owner.diamondBalance);
        assertEquals(90, server.state.users.get(me).balance);

        // The gift records, then the contributions: the user closes each, tapping beside it.
        ShowApp.tap(room.findViewById(R.id.tv_gift));
        closeWhenShown(room, RecordsDialog.class);
        ShowApp.tap(room.findViewById(R.id.tv_contributions));
        closeWhenShown(room, ContributionDialog.class);

        ShowApp.tap(room.findViewById(R.id.img_close));
        ShowApp.waitUntil(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof KeepCloseDialog && f.getView() != null));
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof KeepCloseDialog) {
                ShowApp.tap(f.getView().findViewById(R.id.img_close));
            }
        }
        assertTrue(room.isFinishing());
    }
}
