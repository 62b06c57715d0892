package com.quabeno.live.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cloud.im.MessageManager;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.MsgImageEntity;
import com.google.gson.JsonObject;
import com.quabeno.live.ImPeer;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.message.dialog.PrivacyPicSendDialog;
import com.quabeno.live.ui.message.dialog.PrivacyPicUnlockDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job 22: a host picks a photo and sends it as a private one, which is uploaded and reaches the
 * peer; a host's private photo in a chat is unlocked once for its price after a confirm, and stays
 * locked when the server refuses. The IM test comes first by name: AppPrefs keeps the settings file
 * of the first application in the JVM, and the IM core reads the current one's.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PrivatePhotoJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        server.state.config.put("noAds", 1);
        ShowApp.signIn("device-photo");
    }

    @After
    public void tearDown() throws Exception {
        MessageManager.getInstance().disconnect();
        ShowApp.stopBackEnd();
    }

    @Test
    public void aHostsPickedPhotoGoesOutAsAPrivatePhoto() throws Exception {
        BackendState.User peerUser = SeedUsers.add(server, "bob", 2, "US", false);
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
        me.userType = SeedUsers.HOST;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        server.state.config.put("viewPrivacyImagePrice", 120);
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        ChatJobTest.waitForIm();
        try (ImPeer peer = new ImPeer(AppPrefs.getInstance().getImUrl(), server.state.issueToken(peerUser))) {
            UserInfo user = new UserInfo();
            user.setUid(peerUser.userId);
            user.setUserType(2);
            IMChatActivity chat = (IMChatActivity) ShowApp.start(IMChatActivity.createIntent(RuntimeEnvironment.getApplication(), peerUser.userId, user));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

            chat.findViewById(R.id.menu_picture).performClick();
            ShowApp.waitUntil(() -> shadowOf(chat).peekNextStartedActivityForResult() != null
                    && Intent.ACTION_PICK.equals(shadowOf(chat).peekNextStartedActivityForResult().intent.getAction()));
            ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            ShowApp.waitUntil(() -> dialog(chat, PrivacyPicSendDialog.class) != null && dialog(chat, PrivacyPicSendDialog.class).getDialog() != null);
            dialog(chat, PrivacyPicSendDialog.class).getDialog().findViewById(R.id.send_privacy).performClick();

            JsonObject msg = peer.next("msg").getAsJsonObject("msg");
            assertEquals("PRIVACY_PIC", msg.get("msgType").getAsString());
            String fileId = msg.getAsJsonObject("extensionData").get("fileId").getAsString();
            assertTrue(fileId, fileId.startsWith(server.url()));
            // The price the send dialog showed goes with the photo.
            assertEquals(120, msg.getAsJsonObject("extensionData").get("diamond").getAsInt());
        }
    }

    private static <T extends Fragment> T dialog(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** From the launcher, the user (300 gems) opens a chat with a host. */
    private IMChatActivity chatWithAHostHolding300(BackendState.User me) throws Exception {
        BackendState.User host = SeedUsers.add(server, "host", 2, "US", false);
        me.balance = 300;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        UserInfo user = new UserInfo();
        user.setUid(host.userId);
        user.setUserType(2);
        return (IMChatActivity) ShowApp.start(IMChatActivity.createIntent(RuntimeEnvironment.getApplication(), host.userId, user));
    }

    @Test
    public void aPrivatePhotoIsUnlockedForItsPrice() throws Exception {
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
        IMChatActivity chat = chatWithAHostHolding300(me);

        MsgImageEntity picture = new MsgImageEntity();
        picture.fileId = "f1";
        picture.diamond = 100;
        chat.onPrivacyPicClick(picture, 0, "m1");
        ShowApp.waitUntil(() -> dialog(chat, PrivacyPicUnlockDialog.class) != null && dialog(chat, PrivacyPicUnlockDialog.class).getDialog() != null);
        dialog(chat, PrivacyPicUnlockDialog.class).getDialog().findViewById(R.id.tv_ok).performClick();
        ShowApp.waitUntil(() -> picture.status == 1);
        assertEquals(200, me.balance);
        assertEquals(1, picture.status);

        chat.unlockPrivacyPic(picture, 0, "m1");
        ShowApp.idle(1_000);
        assertEquals(200, me.balance);
    }

    @Test
    public void aRefusedUnlockStaysLocked() throws Exception {
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
        IMChatActivity chat = chatWithAHostHolding300(me);
        // Spent elsewhere: the chat's copy of the balance still says 300, the server refuses (1003).
        me.balance = 50;

        MsgImageEntity picture = new MsgImageEntity();
        picture.fileId = "f2";
        picture.diamond = 100;
        int toasts = ShadowToast.shownToastCount();
        chat.unlockPrivacyPic(picture, 0, "m2");
        ShowApp.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(0, picture.status);
        assertEquals(50, me.balance);
    }
}
