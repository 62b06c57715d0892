/*
 * Runs the chat against the back end and its IM relay, with ImPeer acting as bob's IM client on
 * the other side. Tests run in name order: the first uses the IM connection the launcher sets up,
 * and the second connects the IM core itself, as its comment says. setUp seeds bob and makes the
 * signed-in user a VIP on the server, then fetches the user info again so the app sees it;
 * tearDown closes the MessageManager connection before stopping the back end. find and shown
 * search fragments and views, and waitForIm waits for the IM login.
 */
package com.quabeno.live.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.MessageManager;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.ui.widget.conversion.ConversationAdapter;
import com.cloud.im.ui.widget.message.IMMessageList;
import com.google.gson.JsonObject;
import com.quabeno.live.ImPeer;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.home.hot.MessageFragment;
import com.quabeno.live.widget.flyco.FlycoTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A chat opened from a profile sends a typed text (an empty one is not sent) that a second IM client
 * receives, and shows the peer's answer once; a later answer counts as unread on the messages tab, and the open conversation list shows a new
 * message with its unread count, and its long-press menu pins it. The first test by name relies on the launcher's IM connection (see the second).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatJobTest {

    private BackendServer server;
    private BackendState.User bob;
    private String bobToken;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        server.state.config.put("noAds", 1);
        // The chat shows no input bar for a peer of user type 2 and sends texts for a VIP only:
        // bob is an ordinary user (1) and the user a VIP, so the user can type to him.
        bob = SeedUsers.add(server, "bob", 1, "US", false);
        // Bob's token lets ImPeer log in to the relay as bob.
        bobToken = server.state.issueToken(bob);
        ShowApp.signIn("device-chat");
        // VIP is set on the server record and then fetched into AppPrefs, so the chat screen sees
        // a VIP user.
        server.state.userOfToken(AppPrefs.getInstance().getToken()).vipStatus = 1;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
    }

    @After
    public void tearDown() throws Exception {
        // MessageManager is a single shared instance, so its connection is closed here before the
        // back end stops.
        MessageManager.getInstance().disconnect();
        ShowApp.stopBackEnd();
    }

    @Test
    public void aTextGoesToThePeerAndTheAnswerIsUnread() throws Exception {
        Activity home = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        // The IM login must be done before bob's client connects and messages are sent.
        waitForIm();
        // try-with-resources closes bob's client when the test body ends, even on failure.
        try (ImPeer peer = new ImPeer(AppPrefs.getInstance().getImUrl(), bobToken)) {
            // From bob's profile: the first tap on "hi" greets him, once greeted it opens the chat.
            Activity details = ShowApp.start(DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), bob.userId, 0));
            // The profile's buttons work once it has loaded.
            ShowApp.waitUntil(() -> details.findViewById(R.id.cl_hi).hasOnClickListeners());
            ShowApp.tap(details.findViewById(R.id.cl_hi));
            // Reads the next msg frame bob's client receives; the greeting arrives there as
            // SAY_HI.
            assertEquals("SAY_HI", peer.next("msg").getAsJsonObject("msg").get("msgType").getAsString());
            // The profile reloads as the greeting goes out over the IM relay, and may come back before
            // the server has it: the user opens bob's profile again, which shows him greeted.
            details.finish();
            Activity again = ShowApp.start(DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), bob.userId, 0));
            ShowApp.waitUntil(() -> again.findViewById(R.id.cl_hi).hasOnClickListeners());
            ShowApp.tap(again.findViewById(R.id.cl_hi));
            Intent open = ShowApp.waitForNextStarted();
            assertEquals(IMChatActivity.class.getName(), open.getComponent().getClassName());
            // The chat is built from the captured intent with a controller, which is kept to drive
            // its lifecycle later.
            ActivityController<IMChatActivity> controller = Robolectric.buildActivity(IMChatActivity.class, open).setup();
            Activity chat = controller.get();

            // Send with an empty input: the next frame bob receives must be hello bob, so a sent
            // empty text would fail the check below.
            ShowApp.tap(chat.findViewById(R.id.send));
            ((EditText) chat.findViewById(R.id.input)).setText("hello bob");
            ShowApp.tap(chat.findViewById(R.id.send));
            JsonObject got = peer.next("msg");
            assertEquals("hello bob", got.getAsJsonObject("msg").get("content").getAsString());
            // The user's own line shows in the list, above the input bar.
            RecyclerView rows = ((IMMessageList) chat.findViewById(R.id.msgList)).getRecyclerView();
            // The rows are searched again on each retry because the list rebinds them as messages
            // arrive.
            ShowApp.waitUntil(() -> {
                for (int i = 0; i < rows.getChildCount(); i++) {
                    TextView line = rows.getChildAt(i).findViewById(R.id.im_msg_text);
                    if (line != null && "hello bob".equals(line.getText().toString())) {
                        return ShowApp.inSight(line);
                    }
                }
                return false;
            });
            // No row stamps a time that no message has.
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView time = rows.getChildAt(i).findViewById(R.id.im_msg_timestamp);
                // A timestamp that starts with 1970 comes from a zero time, so no shown timestamp
                // may begin that way.
                assertTrue(time == null || time.getVisibility() != View.VISIBLE || !time.getText().toString().startsWith("1970"));
            }
            // bob's answer shows once, in its bubble.
            peer.sendText(AppPrefs.getInstance().getUserInfo().getUserId(), "r0", "hello");
            ShowApp.waitUntil(() -> shown(rows, "hello") > 0);
            // Exactly one shown hello, so the answer is not drawn twice.
            assertEquals(1, shown(rows, "hello"));

            // finish() alone does not end an activity built by Robolectric; the chat leaves the screen here
            chat.finish();
            // The chat is taken to destroyed, so the next message from bob arrives with no chat
            // open and counts as unread.
            controller.pause().stop().destroy();
            peer.sendText(AppPrefs.getInstance().getUserInfo().getUserId(), "r1", "hi, who is this?");
            ShowApp.waitUntil(() -> MessageManager.getInstance().getTotalUnreadCount() > 0);
            // Exactly one unread message, the one sent after the chat closed.
            assertEquals(1, MessageManager.getInstance().getTotalUnreadCount());
            // find also searches child fragments, since the messages tab may sit inside another
            // fragment.
            MessageFragment tab = find(((FragmentActivity) home).getSupportFragmentManager().getFragments(), MessageFragment.class);
            FlycoTabLayout tabs = tab.getView().findViewById(R.id.tabLayout);
            ShowApp.waitUntil(() -> tabs.getMsgView(0).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, tabs.getMsgView(0).getVisibility());
        }
    }

    @Test
    public void theOpenConversationListShowsANewMessage() throws Exception {
        Activity home = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        // AppPrefs keeps the first test's settings file, so this test connects the IM core itself.
        MessageManager.getInstance().connect(AppPrefs.getInstance().getImUrl(), AppPrefs.getInstance().getToken());
        // The user opens the messages tab.
        ShowApp.tap(home.findViewById(R.id.tab_msg));
        MessageFragment tab = find(((FragmentActivity) home).getSupportFragmentManager().getFragments(), MessageFragment.class);
        RecyclerView list = SeedUsers.list(tab.getView(), ConversationAdapter.class);
        try (ImPeer peer = new ImPeer(AppPrefs.getInstance().getImUrl(), bobToken)) {
            peer.sendText(AppPrefs.getInstance().getUserInfo().getUserId(), "r2", "are you there?");
            // The peer is closed only after the conversation reaches the adapter.
            ShowApp.waitUntil(() -> ((ConversationAdapter) list.getAdapter()).getItems().size() == 1);
        }
        NewMessage conversation = ((ConversationAdapter) list.getAdapter()).getItems().get(0);
        assertEquals(bob.userId, conversation.conversationId);
        // The row counts bob's unread message.
        ShowApp.waitUntil(() -> list.getChildCount() == 1);
        // The badge shows 1 for bob's one unread message.
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.im_conversation_badge)).getText().toString());
        // Each word of the row reads on the row's background.
        View row = list.getChildAt(0);
        for (int id : new int[]{R.id.im_conversation_nick, R.id.im_conversation_desc, R.id.im_conversation_time, R.id.im_conversation_badge}) {
            // 4.5 is the WCAG contrast ratio for normal text, checked for each text against the
            // row.
            assertTrue(ShowApp.contrast(row.findViewById(id), row) >= 4.5);
        }
        // The colour behind the name before pinning, compared with the pinned row's colour at the
        // end.
        int plain = ShowApp.colourBehind(row.findViewById(R.id.im_conversation_nick), row);

        // A long press opens the row's menu, whose pin word pins the conversation.
        ShowApp.waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0);
        ShowApp.longPress(list.getChildAt(0));
        TextView pin = list.getChildAt(0).findViewById(R.id.top);
        ShowApp.waitUntil(() -> pin.getWidth() > 0);
        assertEquals("Pin", pin.getText().toString());
        ShowApp.tap(pin);
        // The item read from the adapter has its top flag set by the pin.
        assertTrue(conversation.top);
        // Pin scrolls the page up to the pinned row.
        ShowApp.waitUntil(() -> list.getChildCount() == 1 && ShowApp.inSight(list.getChildAt(0)));
        // The pinned row reads too, on a background of its own.
        TextView pinnedName = list.getChildAt(0).findViewById(R.id.im_conversation_nick);
        assertTrue(ShowApp.contrast(pinnedName, list.getChildAt(0)) >= 4.5);
        assertNotEquals(plain, ShowApp.colourBehind(pinnedName, list.getChildAt(0)));
    }

    /** How many shown texts under view read the words, spaces aside. */
    private static int shown(View view, String words) {
        // Counts the view itself when it is a shown TextView whose trimmed text equals the words;
        // a bubble reading " hello " counts 1.
        int count = view instanceof TextView && view.isShown() && words.equals(((TextView) view).getText().toString().trim()) ? 1 : 0;
        // Then adds the counts of every child when the view is a group, so a whole list is
        // searched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shown(((ViewGroup) view).getChildAt(i), words);
        }
        return count;
    }

    /**
     * Depth-first: a fragment is returned if it matches the type, else its child fragments are
     * searched, but only for fragments that are added. Returns null when none matches.
     */
    static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits until the app's IM client has logged in to the relay. */
    static void waitForIm() throws InterruptedException {
        // getMyUin stays 0 until the app's IM client has logged in.
        ShowApp.waitUntil(() -> MessageManager.getInstance().getMyUin() != 0);
    }
}
