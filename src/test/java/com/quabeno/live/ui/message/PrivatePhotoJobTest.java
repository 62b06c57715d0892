package com.quabeno.live.ui.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cloud.im.MessageManager;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.MsgImageEntity;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.message.dialog.PrivacyPicUnlockDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 22: a host's private photo in a chat is unlocked once for its price after a confirm. */
@RunWith(RobolectricTestRunner.class)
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
    public void aPrivatePhotoIsUnlockedForItsPrice() throws Exception {
        BackendState.User host = SeedUsers.add(server, "host", 2, "US", false);
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
        me.balance = 300;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        UserInfo user = new UserInfo();
        user.setUid(host.userId);
        user.setUserType(2);
        IMChatActivity chat = (IMChatActivity) ShowApp.start(IMChatActivity.createIntent(RuntimeEnvironment.getApplication(), host.userId, user));

        MsgImageEntity picture = new MsgImageEntity();
        picture.fileId = "f1";
        picture.diamond = 100;
        chat.onPrivacyPicClick(picture, 0, "m1");
        ShowApp.idle(300);
        PrivacyPicUnlockDialog dialog = null;
        for (Fragment f : ((FragmentActivity) chat).getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyPicUnlockDialog) {
                dialog = (PrivacyPicUnlockDialog) f;
            }
        }
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();
        ShowApp.idle(1_000);
        assertEquals(200, me.balance);
        assertEquals(1, picture.status);

        chat.unlockPrivacyPic(picture, 0, "m1");
        ShowApp.idle(1_000);
        assertEquals(200, me.balance);
    }
}
