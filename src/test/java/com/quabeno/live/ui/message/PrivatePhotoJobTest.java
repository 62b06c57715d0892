/*
 * Exercises private photos in a chat against an in-process backend, with a second user connected
 * to the IM relay as a peer. The sending test makes the signed-in user a VIP host and picks a
 * generated JPEG through the gallery intent twice. It taps the private button and then the free
 * one in the send dialog, and checks the frame types, the price sent and the upload count. The
 * receiving tests give an ordinary user some gems, have a host peer push a PRIVACY_PIC frame, wait
 * for its locked cell and tap it. They then check the balance and which dialog or screen follows.
 * Helpers find dialog fragments by class and labels by their text in the message list's rows.
 */
package com.quabeno.live.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.MessageManager;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.MsgImageEntity;
import com.cloud.im.ui.image.IMImagePreviewActivity;
import com.cloud.im.ui.widget.IMGuideLayout;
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
import com.quabeno.live.ui.pay.PayActivity;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * A host picks a photo and sends it as a private one, then one for free; each is uploaded
 * and reaches the peer once; a host's private photo received in a chat is unlocked for its price after a confirm, and
 * stays locked, offering gems, when they are short, or when the server refuses. The IM test comes first by name: AppPrefs keeps the settings file
 * of the first application in the JVM, and the IM core reads the current one's.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PrivatePhotoJobTest {

    /**
     * A new backend for each test; its users, config and stored files are read and changed
     * directly.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        server.state.config.put("noAds", 1);
        // Every test signs the same device in again on its fresh backend.
        ShowApp.signIn("device-photo");
    }

    @After
    public void tearDown() throws Exception {
        // MessageManager is a shared instance, so it is disconnected before the relay goes away
        // with the backend.
        MessageManager.getInstance().disconnect();
        ShowApp.stopBackEnd();
    }

    @Test
    public void aHostsPickedPhotoGoesOutAsAPrivatePhoto() throws Exception {
        // The chat shows no input bar for a peer of user type 2 and sends pictures for a VIP only:
        // bob is an ordinary user (1), the host a VIP.
        BackendState.User peerUser = SeedUsers.add(server, "bob", 1, "US", false);
        // The signed-in user's server record, found by the id the app saved at sign-in.
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
        me.userType = SeedUsers.HOST;
        me.vipStatus = 1;
        // The app's saved user info is refreshed so it sees the host type and the VIP status just
        // set on the server.
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        // The private image price set in the server config; the frame's diamond field is later
        // expected to carry this 120.
        server.state.config.put("viewPrivacyImagePrice", 120);
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        ChatJobTest.waitForIm();
        // The peer joins the relay as bob and is closed by try-with-resources even when an
        // assertion fails.
        try (ImPeer peer = new ImPeer(AppPrefs.getInstance().getImUrl(), server.state.issueToken(peerUser))) {
            UserInfo user = new UserInfo();
            user.setUid(peerUser.userId);
            user.setUserType(1);
            IMChatActivity chat = (IMChatActivity) ShowApp.start(IMChatActivity.createIntent(RuntimeEnvironment.getApplication(), peerUser.userId, user));
            // Storage permissions are granted up front, so tapping the gallery button goes on to
            // the pick intent.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // A host's chat shows the private photo guide for 3 s, then the gift guide, which stays;
            // the bar takes touches outside the gift button under it.
            ShowApp.waitUntil(() -> AppPrefs.getInstance().isPrivatePicGuideShowed() && IMGuideLayout.isShowing(chat));
            // The stored file count before sending; each upload adds one, so two photos must add
            // exactly two.
            int uploads = server.state.files.size();

            // pickPhoto returns the send dialog, and its send_privacy button sends the photo as a
            // PRIVACY_PIC.
            ShowApp.tap(pickPhoto(chat).findViewById(R.id.send_privacy));
            JsonObject msg = peer.next("msg").getAsJsonObject("msg");
            assertEquals("PRIVACY_PIC", msg.get("msgType").getAsString());
            // The fileId must point at this backend's url, which shows the photo was uploaded here
            // before the frame went out.
            String fileId = msg.getAsJsonObject("extensionData").get("fileId").getAsString();
            assertTrue(fileId, fileId.startsWith(server.url()));
            // The price the send dialog showed goes with the photo.
            assertEquals(120, msg.getAsJsonObject("extensionData").get("diamond").getAsInt());
            // A second pick goes through send_free and must arrive as a plain IMAGE.
            ShowApp.tap(pickPhoto(chat).findViewById(R.id.send_free));
            assertEquals("IMAGE", peer.next("msg").getAsJsonObject("msg").get("msgType").getAsString());

            // Each photo went out once, uploaded once: the peer's next message is the typed text.
            ((EditText) chat.findViewById(R.id.input)).setText("two photos");
            // If either photo had been sent twice, the extra frame would come before this text and
            // the next assertion would fail.
            ShowApp.tap(chat.findViewById(R.id.send));
            assertEquals("two photos", peer.next("msg").getAsJsonObject("msg").get("content").getAsString());
            // Two sends, two uploads: the file count rose by exactly 2.
            assertEquals(uploads + 2, server.state.files.size());
            // The gift guide is still up after both sends and the text.
            assertTrue(IMGuideLayout.isShowing(chat));
        }
    }

    /** Taps the gallery button, picks a photo there and returns the send dialog it opens. */
    private static android.app.Dialog pickPhoto(IMChatActivity chat) throws Exception {
        // The gallery button asks for ACTION_PICK through startActivityForResult.
        ShowApp.tap(chat.findViewById(R.id.menu_picture));
        // Only the next request is peeked here, so the request taken below is known to be the
        // pick.
        ShowApp.waitUntil(() -> shadowOf(chat).peekNextStartedActivityForResult() != null
                && Intent.ACTION_PICK.equals(shadowOf(chat).peekNextStartedActivityForResult().intent.getAction()));
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // A 40×30 JPEG is written to the cache dir under one fixed name, which each pick
        // overwrites.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The pick returns RESULT_OK with the file's URI, as a gallery would.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The fragment, its Dialog and the showing state appear in that order, so each is checked
        // for null before the next is read.
        ShowApp.waitUntil(() -> dialog(chat, PrivacyPicSendDialog.class) != null && dialog(chat, PrivacyPicSendDialog.class).getDialog() != null
                && dialog(chat, PrivacyPicSendDialog.class).getDialog().isShowing());
        return dialog(chat, PrivacyPicSendDialog.class).getDialog();
    }

    /**
     * Returns the first fragment of the given type in the activity's support fragment manager, or
     * null; child fragment managers are not searched.
     */
    private static <T extends Fragment> T dialog(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** From the launcher, the user (holding gems) opens a chat with a host. */
    private IMChatActivity chatWithAHost(BackendState.User me, BackendState.User host, int gems) throws Exception {
        // The gems are set on the server and copied into the app's user info, so both sides start
        // out agreeing.
        me.balance = gems;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        // AppPrefs keeps the first test's settings file, so the IM core is connected here (the
        // relay keeps what comes for the user until then).
        MessageManager.getInstance().connect(AppPrefs.getInstance().getImUrl(), AppPrefs.getInstance().getToken());
        UserInfo user = new UserInfo();
        user.setUid(host.userId);
        // Type 2 for the peer, as the host seeded with type 2.
        user.setUserType(2);
        return (IMChatActivity) ShowApp.start(IMChatActivity.createIntent(RuntimeEnvironment.getApplication(), host.userId, user));
    }

    private IMChatActivity chatWithAHostHolding300(BackendState.User me) throws Exception {
        // Seeds a new host named host on every call.
        return chatWithAHost(me, SeedUsers.add(server, "host", 2, "US", false), 300);
    }

    /**
     * The host, a peer on the IM relay, sends a private photo of price into the open chat; the
     * received cell's status text once it shows the price and the photo has loaded.
     */
    private TextView receivePhoto(IMChatActivity chat, ImPeer host, int price) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        JsonObject photo = new JsonObject();
        photo.addProperty("@t", "MsgImageEntity");
        // The photo is stored on the server and referred to by the backend's files url, so the
        // cell can load it from there.
        photo.addProperty("fileId", server.url() + "files/" + server.state.storeFile(".jpg", "image/jpeg", jpeg.toByteArray()));
        photo.addProperty("width", 40);
        photo.addProperty("heigh", 30);
        photo.addProperty("diamond", price);
        photo.addProperty("expire", 600_000);
        JsonObject msg = new JsonObject();
        // The id depends on the price, as in p100 and p150, so two photos in one chat get distinct
        // ids.
        msg.addProperty("msgId", "p" + price);
        msg.addProperty("msgType", "PRIVACY_PIC");
        msg.add("extensionData", photo);
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "msg");
        // Addressed to the signed-in user, so the relay delivers it to the app's connection.
        frame.addProperty("to", AppPrefs.getInstance().getUserInfo().getUserId());
        frame.add("msg", msg);
        host.send(frame);
        // A one-element array lets the lambda hand back the label it found, because a local
        // captured by a lambda must be effectively final.
        TextView[] status = new TextView[1];
        // Waits for a row labelled, for a price of 100, "Unlock for 100 diamonds", whose image has
        // also loaded.
        ShowApp.waitUntil(() -> (status[0] = lockedLabel(chat, "Unlock for " + price + " diamonds")) != null);
        // The user reaches for the label once the list has settled, as its rows may be laid out anew.
        ShowApp.idle(700);
        // Looked up again after the idle, because the TextView found first may belong to a row
        // that has since been laid out anew.
        ShowApp.waitUntil(() -> (status[0] = lockedLabel(chat, "Unlock for " + price + " diamonds")) != null);
        return status[0];
    }

    /** The status label of the photo row that shows text, once its photo has loaded; or null. */
    private static TextView lockedLabel(IMChatActivity chat, String text) {
        RecyclerView rows = ((IMMessageList) chat.findViewById(R.id.msgList)).getRecyclerView();
        // Only rows currently attached as children are searched, and the first match wins.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView status = rows.getChildAt(i).findViewById(R.id.im_msg_privacy_status);
            ImageView image = rows.getChildAt(i).findViewById(R.id.im_msg_image);
            // Rows without a privacy status view are skipped; a row whose text matches is expected
            // to also hold the image view.
            if (status != null && text.equals(status.getText().toString()) && image.getDrawable() != null) {
                return status;
            }
        }
        return null;
    }

    @Test
    public void aReceivedPrivatePhotoIsUnlockedForItsPrice() throws Exception {
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
        BackendState.User host = SeedUsers.add(server, "host", 2, "US", false);
        // The user starts with 300 gems.
        IMChatActivity chat = chatWithAHost(me, host, 300);
        try (ImPeer peer = new ImPeer(AppPrefs.getInstance().getImUrl(), server.state.issueToken(host))) {
            // The label reads "Unlock for 100 diamonds", and tapping it opens the unlock dialog
            // instead of charging at once.
            ShowApp.tap(receivePhoto(chat, peer, 100));
            ShowApp.waitUntil(() -> dialog(chat, PrivacyPicUnlockDialog.class) != null && dialog(chat, PrivacyPicUnlockDialog.class).getDialog() != null);
            // The charge happens only after tv_ok is confirmed.
            ShowApp.tap(dialog(chat, PrivacyPicUnlockDialog.class).getDialog().findViewById(R.id.tv_ok));

            ShowApp.waitUntil(() -> "Private photo unlocked".equals(
                    ((TextView) chat.findViewById(R.id.im_msg_privacy_status)).getText().toString()));
            // 300 − 100 = 200.
            assertEquals(200, me.balance);
            ShowApp.waitUntil(() -> ((ImageView) chat.findViewById(R.id.im_msg_image)).getDrawable() != null);

            // Unlocked, a tap shows the photo, for nothing more.
            ShowApp.tap(chat.findViewById(R.id.im_msg_privacy_status));
            // The preview opens and the balance stays at 200, so viewing an unlocked photo is not
            // charged again.
            assertEquals(IMImagePreviewActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
            assertEquals(200, me.balance);
        }
    }

    @Test
    public void aReceivedPrivatePhotoStaysLockedAndGemsAreOfferedWhenShort() throws Exception {
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
        BackendState.User host = SeedUsers.add(server, "host", 2, "US", false);
        // 50 gems, less than either price that follows.
        IMChatActivity chat = chatWithAHost(me, host, 50);
        try (ImPeer peer = new ImPeer(AppPrefs.getInstance().getImUrl(), server.state.issueToken(host))) {
            // The first photo, at 100, is only received; its label is not tapped.
            receivePhoto(chat, peer, 100);
            // The second photo's label is reached below the first.
            TextView status = receivePhoto(chat, peer, 150);
            // Tapping the 150 photo with 50 gems opens pay instead of the unlock dialog.
            ShowApp.tap(status);

            assertEquals(PayActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
            // The label still offers the unlock, and the balance below is untouched.
            assertEquals("Unlock for 150 diamonds", status.getText().toString());
            assertEquals(50, me.balance);
        }
    }

    @Test
    public void aRefusedUnlockStaysLocked() throws Exception {
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
        // The app's user info is refreshed while the server holds 300, and only then is the server
        // balance changed.
        IMChatActivity chat = chatWithAHostHolding300(me);
        // Spent elsewhere: the chat's copy of the balance still says 300, the server refuses (1003).
        me.balance = 50;

        // A bare entity, fileId f2 priced at 100, goes straight to the unlock call, skipping the
        // cell and the confirm dialog.
        MsgImageEntity picture = new MsgImageEntity();
        picture.fileId = "f2";
        picture.diamond = 100;
        // The toast count before the call; a new toast marks that the refusal came back.
        int toasts = ShadowToast.shownToastCount();
        chat.unlockPrivacyPic(picture, 0, "m2");
        ShowApp.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // After the refusal, status is still 0 and the server balance is still 50.
        assertEquals(0, picture.status);
        assertEquals(50, me.balance);
    }
}
