/*
 * Walks a host through adding a quick reply from a chat and then sending it. The test makes the
 * signed-in user a VIP host, opens a chat with bob and opens the quick message dialog. It taps the
 * add button on the first row of the dialog's first page, which leads to my quick replies and then
 * the editor, where a phrase is saved. A freshly started list screen is then checked to show
 * exactly that phrase. The test goes back to the chat, waits for the dialog's list to gain a
 * second row, and taps it; bob's peer must receive the phrase as a message's content.
 */
package com.quabeno.live.ui.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.MessageManager;
import com.cloud.im.model.UserInfo;
import com.quabeno.live.ImPeer;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.NoticeInfo;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.audio.dialog.QuickMessageDialog;
import com.quabeno.live.ui.me.activity.AddQuickReplyActivity;
import com.quabeno.live.ui.me.activity.EditorQuickReplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A phrase added from the chat's quick replies is listed among my quick replies and, picked,
 * goes to the peer as a text.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickReplyJobTest {

    /**
     * A new backend for the test; its users and config are changed directly.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        server.state.config.put("noAds", 1);
        ShowApp.signIn("device-quick");
    }

    @After
    public void tearDown() throws Exception {
        // The shared IM client is disconnected before its relay stops with the backend.
        MessageManager.getInstance().disconnect();
        ShowApp.stopBackEnd();
    }

    @Test
    public void anAddedPhraseIsListedAndSent() throws Exception {
        // Quick replies are a host's (user type 5) menu entry; the chat shows no input bar for a peer of
        // user type 2 and sends for a VIP only: bob is an ordinary user (1), the user a host and a VIP.
        BackendState.User bob = SeedUsers.add(server, "bob", 1, "US", false);
        // The signed-in user's server record, found by the id saved at sign-in.
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
        me.userType = SeedUsers.HOST;
        me.vipStatus = 1;
        // The app's user info is refreshed so the chat sees the host type and VIP status set on
        // the server.
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        // The chat needs the IM login to be finished before opening.
        ChatJobTest.waitForIm();
        // bob's connection to the relay receives what the chat sends; try-with-resources closes
        // it.
        try (ImPeer peer = new ImPeer(AppPrefs.getInstance().getImUrl(), server.state.issueToken(bob))) {
            UserInfo user = new UserInfo();
            user.setUid(bob.userId);
            user.setUserType(1);
            Activity chat = ShowApp.start(IMChatActivity.createIntent(RuntimeEnvironment.getApplication(), bob.userId, user));
            ShowApp.tap(chat.findViewById(R.id.menu_quick_msg));
            // The dialog, its first child page and that page's first row appear one after another,
            // so each is checked before the next is read.
            ShowApp.waitUntil(() -> {
                QuickMessageDialog shown = ChatJobTest.find(((FragmentActivity) chat).getSupportFragmentManager().getFragments(), QuickMessageDialog.class);
                View page = shown == null || shown.getChildFragmentManager().getFragments().isEmpty() ? null
                        : shown.getChildFragmentManager().getFragments().get(0).getView();
                return page != null && ((RecyclerView) page.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0) != null;
            });
            QuickMessageDialog dialog = ChatJobTest.find(((FragmentActivity) chat).getSupportFragmentManager().getFragments(), QuickMessageDialog.class);
            // The list on the dialog's first page, kept so it can be read again after the other
            // screens close.
            RecyclerView mine = dialog.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
            // Row 0 carries the add button; the new reply is later expected at position 1.
            ShowApp.tap(mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_button));

            // Starts the activity the tap asked for and returns it.
            Activity list = ShowApp.start(ShowApp.waitForNextStarted());
            assertEquals(AddQuickReplyActivity.class, list.getClass());
            ShowApp.tap(list.findViewById(R.id.cl_add));
            Activity editor = ShowApp.start(ShowApp.waitForNextStarted());
            assertEquals(EditorQuickReplyActivity.class, editor.getClass());
            ((EditText) editor.findViewById(R.id.edit)).setText("See you tonight?");
            // tv_fz saves the phrase, and the editor finishing marks that the save is done.
            ShowApp.tap(editor.findViewById(R.id.tv_fz));
            ShowApp.waitUntil(editor::isFinishing);

            // A new instance loads the list fresh; list itself was opened before the phrase
            // existed.
            Activity again = ShowApp.start(new android.content.Intent(RuntimeEnvironment.getApplication(), AddQuickReplyActivity.class));
            ShowApp.waitUntil(() -> !((BaseQuickAdapter<?, ?>) SeedUsers.list(again.getWindow().getDecorView(),
                    BaseQuickAdapter.class).getAdapter()).getData().isEmpty());
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) SeedUsers.list(again.getWindow().getDecorView(),
                    BaseQuickAdapter.class).getAdapter();
            // Exactly one reply, the typed phrase.
            assertEquals(1, adapter.getData().size());
            assertEquals("See you tonight?", ((NoticeInfo) adapter.getData().get(0)).content);
            again.finish();
            // Back from my quick replies to the chat.
            ShowApp.tap(list.findViewById(R.id.img_back));
            ShowApp.waitUntil(list::isFinishing);
            // The dialog's list, read again, holds the new reply.
            ShowApp.waitUntil(() -> mine.findViewHolderForAdapterPosition(1) != null);

            ShowApp.tap(mine.findViewHolderForAdapterPosition(1).itemView);
            // Tapping the row sends the phrase to bob as a text.
            assertEquals("See you tonight?", peer.next("msg").getAsJsonObject("msg").get("content").getAsString());
        }
    }
}
