/*
 * Drives gift sending from a chat against an in-process backend and the IM relay. setUp starts the
 * backend, seeds bob as the chat peer and signs this device in. It then keeps the server's record
 * of the signed-in user, so each test can set that user's type and balance directly. Every test
 * opens a chat with bob through openChat, sends the same 50-diamond gift, and checks where the
 * gems went or which screen opened. gems() makes the app's copy of the balance differ from the
 * server's, so the relay's own check can be exercised.
 */
package com.quabeno.live.ui.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cloud.im.MessageManager;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quabeno.live.ImPeer;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.pay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A gift sent in a chat reaches the peer and lowers the balance; too few gems opens pay. */
@RunWith(RobolectricTestRunner.class)
public class GiftJobTest {

    /**
     * A fresh backend is started for every test; the tests read and change its state directly
     * instead of going through the app.
     */
    private BackendServer server;
    private BackendState.User bob;
    /**
     * The signed-in user's record in the server state, looked up by the id the app saved at
     * sign-in; setting its balance changes what the server and the relay charge against.
     */
    private BackendState.User me;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        server.state.config.put("noAds", 1);
        // Seeded with user type 2, the same type openChat puts into the chat's UserInfo for bob.
        bob = SeedUsers.add(server, "bob", 2, "US", false);
        ShowApp.signIn("device-gift");
        me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
    }

    @After
    public void tearDown() throws Exception {
        // The IM client is a shared MessageManager instance, so it is disconnected before the
        // backend stops; otherwise a connection could be carried into the next test.
        MessageManager.getInstance().disconnect();
        ShowApp.stopBackEnd();
    }

    @Test
    public void tooFewGemsOpenPay() throws Exception {
        IMChatActivity chat = openChat();
        // Nothing in this test gives the user gems, so the 50-diamond gift is refused and the very
        // next screen started must be the pay page.
        chat.sendGift(gift());
        assertEquals(PayActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
    }

    /** A host's gift is charged by the server before it goes to the peer. */
    @Test
    public void aGiftLowersTheBalanceAndReachesThePeer() throws Exception {
        // The host type and 500 gems are set on the server, then the app's saved user info is
        // refreshed from the server so the app sees both.
        me.userType = SeedUsers.HOST;
        me.balance = 500;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        // bob joins the relay with a token the server issues; try-with-resources closes the peer
        // even when an assertion fails.
        try (ImPeer peer = new ImPeer(AppPrefs.getInstance().getImUrl(), server.state.issueToken(bob))) {
            IMChatActivity chat = openChat();
            chat.sendGift(gift());
            // The next "msg" frame bob receives must come from this user.
            JsonObject got = peer.next("msg");
            assertEquals(me.userId, got.get("from").getAsLong());
            // 500 − 50 = 450: the server charged exactly the gift's diamond price.
            assertEquals(450, me.balance);
        }
    }

    /** A user's gift is charged by the IM relay at the gift's price: the peer gets it and earns it. */
    @Test
    public void aUsersChatGiftIsChargedByTheRelay() throws Exception {
        try (ImPeer peer = new ImPeer(AppPrefs.getInstance().getImUrl(), server.state.issueToken(bob))) {
            IMChatActivity chat = openChat();
            // The app and the server both hold 200 gems, so the relay's charge goes through.
            gems(200, 200);
            chat.sendGift(gift());
            // Waiting for bob's 50 diamonds first means the charge has already happened when the
            // balance is read: 200 − 50 = 150.
            ShowApp.waitUntil(() -> bob.diamondBalance == 50);
            assertEquals(150, me.balance);
            assertEquals("GIFT", peer.next("msg").getAsJsonObject("msg").get("msgType").getAsString());
        }
    }

    /** Gems spent since the app last read them: the relay refuses the gift and the chat opens pay. */
    @Test
    public void aChatGiftTheRelayFindsShortOpensPay() throws Exception {
        IMChatActivity chat = openChat();
        // The app believes it has 200 gems, which covers 50, so it sends; the server holds only
        // 20, so the relay refuses the gift.
        gems(200, 20);
        chat.sendGift(gift());
        // Home may have opened the new user's VIP offer before.
        while (!PayActivity.class.getName().equals(ShowApp.waitForNextStarted().getComponent().getClassName())) {
            continue;
        }
        // Neither balance moved: the user keeps 20 and bob earns nothing.
        assertEquals(20, me.balance);
        assertEquals(0, bob.diamondBalance);
    }

    /** The app, connected to the IM relay, reads appGems as the user's gems; then the server holds serverGems. */
    private void gems(int appGems, int serverGems) throws InterruptedException {
        // As in VoiceCallJobTest: connect with the settings this test's application reads.
        MessageManager.getInstance().connect(AppPrefs.getInstance().getImUrl(), AppPrefs.getInstance().getToken());
        // The socket must be up before the balances change, so the relay is connected when the
        // test goes on.
        ShowApp.waitUntil(() -> MessageManager.getInstance().getSocketClient().isConnected());
        // The server balance is set, copied into the app's user info, and then only the server's
        // value is lowered; the app keeps appGems while the relay checks serverGems.
        me.balance = appGems;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        AppPrefs.getInstance().setGiftDialog(false);
        me.balance = serverGems;
    }

    private IMChatActivity openChat() throws Exception {
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        waitForIm();
        UserInfo user = new UserInfo();
        user.setUid(bob.userId);
        user.setNickname("bob");
        user.setUserType(2);
        // ShowApp.start returns the running activity; it is cast so the test can call sendGift on
        // it.
        Activity chat = ShowApp.start(IMChatActivity.createIntent(RuntimeEnvironment.getApplication(), bob.userId, user));
        return (IMChatActivity) chat;
    }

    private static IMGiftBean gift() {
        // Every test uses this gift, id 2, priced at 50 diamonds, parsed from JSON the way the app
        // fills the bean; each balance check subtracts this 50.
        return new Gson().fromJson("{\"id\":\"2\",\"image\":\"\",\"diamond\":50}", IMGiftBean.class);
    }

    /** Waits until the app's IM client has logged in to the relay. */
    static void waitForIm() throws InterruptedException {
        // The uin stays 0 until the IM login completes, so a nonzero value means the client is
        // logged in.
        ShowApp.waitUntil(() -> MessageManager.getInstance().getMyUin() != 0);
    }
}
