/*
 * Exercises the app's MessageManager against an in-process ImRelay, with an ImPeer acting as a
 * second user. Each test builds a new relay that maps two login tokens to the ids ME and PEER. The
 * app connects with one token and the peer logs in with the other. Delivery is asynchronous, so
 * every check on the app side waits with ShowApp.waitUntil. MessageManager is a singleton, so
 * tearDown disconnects it before closing the relay, leaving the next test to start unconnected.
 */
package com.cloud.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cloud.im.adapter.IMMediaCallAdapter;
import com.cloud.im.db.dao.ConversationDao;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.manager.IMManager;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.google.gson.JsonObject;
import com.quabeno.live.ImPeer;
import com.quabeno.live.ShowApp;
import com.quabeno.live.server.ImRelay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The IM connection, with chat and call signalling: the app's IM client and
 * a second client that the test drives talk through the IM relay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IMSApplication.class)
public class ImConnectionTest {

    /**
     * The user ids the relay assigns to token-me and token-peer.
     */
    private static final long ME = 1001;
    private static final long PEER = 1002;

    private ImRelay relay;

    @Before
    public void setUp() throws Exception {
        Map<String, Long> tokens = new HashMap<>();
        tokens.put("token-me", ME);
        tokens.put("token-peer", PEER);
        // The relay resolves a login token through this map; a token not in it gives null.
        relay = new ImRelay(tokens::get);
    }

    @After
    public void tearDown() throws Exception {
        // The singleton outlives the test, so it is disconnected before the relay it points at
        // goes away.
        MessageManager.getInstance().disconnect();
        relay.close();
    }

    @Test
    public void textMessageGoesBothWaysAndIsStoredWithItsConversation() throws Exception {
        List<ChatMessage> received = new ArrayList<>();
        MessageManager manager = MessageManager.getInstance();
        // Collects every batch of incoming chat messages.
        manager.addChatListener(messages -> received.addAll(messages));
        manager.connect(relay.url(), "token-me");
        // Waits for both sides: the relay has registered the login and the client counts itself
        // connected.
        ShowApp.waitUntil(() -> relay.isOnline(ME) && manager.getSocketClient().isConnected());
        assertEquals(ME, manager.getMyUin());

        try (ImPeer peer = new ImPeer(relay.url(), "token-peer")) {
            peer.sendText(ME, "m1", "hello");

            ShowApp.waitUntil(() -> received.stream().anyMatch(m -> "m1".equals(m.msgId)));
            // The incoming message is stored as the last one of the conversation keyed by the
            // sender's id.
            ChatMessage stored = MessageDao.getInstance().findLastMessage(PEER);
            assertEquals("hello", stored.content);
            assertEquals(ChatDirection.RECV, stored.direction);
            assertEquals(ChatStatus.RECV_UNREADED, stored.status);
            // One unread message gives an unread count of 1, both in its conversation and in the
            // total.
            assertEquals(1, ConversationDao.getInstance().find(PEER).unreadCount);
            assertEquals(1, manager.getTotalUnreadCount());

            // This is the IM library's UserInfo, not the app's bean; only the receiver's uid is
            // set.
            UserInfo peerUser = new UserInfo();
            peerUser.setUid(PEER);
            IMManager.getInstance().send(MessageBuilder.create(PEER).text("hi back").build(), peerUser);
            JsonObject got = peer.next("msg");
            assertEquals(ME, got.get("from").getAsLong());
            assertEquals("hi back", got.getAsJsonObject("msg").get("content").getAsString());
            // The id the peer received is used to find the stored copy of the sent message.
            String sentId = got.getAsJsonObject("msg").get("msgId").getAsString();
            ShowApp.waitUntil(() -> MessageDao.getInstance().find(sentId).status == ChatStatus.RECV_UNREADED);

            // Opening the chat reads it: the count drops and the peer is told which were read.
            manager.setCurrentConvId(PEER);
            assertEquals("m1", peer.next("read").getAsJsonArray("ids").get(0).getAsString());
            ShowApp.waitUntil(() -> manager.getTotalUnreadCount() == 0);
        }
    }

    @Test
    public void callSignalGoesThereAndBack() throws Exception {
        List<IMMediaCallAcceptedInfo> accepted = new ArrayList<>();
        MessageManager.getInstance().addCallListener(new IMMediaCallAdapter() {
            @Override
            public void onAccepted(IMMediaCallAcceptedInfo info) {
                accepted.add(info);
            }
        });
        MessageManager.getInstance().connect(relay.url(), "token-me");
        ShowApp.waitUntil(() -> relay.isOnline(ME) && MessageManager.getInstance().getSocketClient().isConnected());

        try (ImPeer peer = new ImPeer(relay.url(), "token-peer")) {
            // Starts a video call to PEER in room-7; the peer should see a start operation
            // carrying the same room id.
            IMManager.getInstance().sendCallStart(PEER, new UserInfo(), "room-7", IMMediaCallType.VIDEO, "_chat");
            JsonObject start = peer.next("call");
            assertEquals("start", start.get("op").getAsString());
            assertEquals("room-7", start.get("roomId").getAsString());

            // The peer's accept should reach the registered call listener with PEER as sender and
            // the same room.
            peer.sendCall(ME, "accept", "room-7", IMMediaCallType.VIDEO.value(), null);
            ShowApp.waitUntil(() -> !accepted.isEmpty());
            assertEquals(PEER, accepted.get(0).fromUin);
            assertEquals("room-7", accepted.get(0).roomId);
        }
    }

    @Test
    public void messageToOfflineUserArrivesWhenItConnects() throws Exception {
        // The peer sends while the app is not connected at all.
        try (ImPeer peer = new ImPeer(relay.url(), "token-peer")) {
            peer.sendText(ME, "late", "while you were away");
            // The relay's ack reports the message as not delivered, since ME is offline.
            assertTrue(!peer.next("ack").get("delivered").getAsBoolean());
        }

        MessageManager.getInstance().connect(relay.url(), "token-me");
        // After connecting, the held message is stored, together with a conversation for its
        // sender.
        ShowApp.waitUntil(() -> MessageDao.getInstance().find("late") != null);
        assertEquals("while you were away", MessageDao.getInstance().find("late").content);
        assertNotNull(ConversationDao.getInstance().find(PEER));
    }

    @Test
    public void lostConnectionIsMadeAgain() throws Exception {
        MessageManager.getInstance().connect(relay.url(), "token-me");
        ShowApp.waitUntil(() -> relay.isOnline(ME));
        // A second login with the same token takes the relay's place of the app's connection.
        new ImPeer(relay.url(), "token-me").close();
        ShowApp.waitUntil(() -> !relay.isOnline(ME));
        // The app's client counts as connected once its login is answered, a moment after the relay has it.
        ShowApp.waitUntil(() -> relay.isOnline(ME) && MessageManager.getInstance().getSocketClient().isConnected());

        // A request still waiting for its answer when the connection is closed is answered with nothing.
        JsonObject online = new JsonObject();
        online.addProperty("op", "online");
        online.addProperty("uin", PEER);
        AtomicBoolean answered = new AtomicBoolean();
        // The callback sets the flag whatever the answer holds, so the wait below passes even when
        // the answer is empty.
        MessageManager.getInstance().request(online, rsp -> answered.set(true));
        MessageManager.getInstance().disconnect();
        ShowApp.waitUntil(answered::get);
    }
}
