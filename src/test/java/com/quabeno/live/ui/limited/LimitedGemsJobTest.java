package com.quabeno.live.ui.limited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cloud.im.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.bean.ConfigInfoResponse;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.limited.state.LimitedGemsHelper;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.pay.SignedInServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 39: with the offer switched on for the user, the chat header shows the limited offer's
 * countdown, and it counts down. (The offer list screen has no host in the code.)
 */
@RunWith(RobolectricTestRunner.class)
public class LimitedGemsJobTest extends SignedInServerTestBase {

    @Test
    public void theChatHeaderCountsTheOfferDown() throws Exception {
        Gson gson = new Gson();
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setConfigInfo(gson.fromJson("{\"limitedGemsSwitch\":1}", ConfigInfoResponse.class));
        JsonObject mine = gson.toJsonTree(prefs.getUserInfo()).getAsJsonObject();
        mine.addProperty("limitedGemsStatus", 1);
        prefs.setUserInfo(gson.fromJson(mine, com.quabeno.live.ui.me.bean.UserInfo.class));

        BackendState.User bob = SeedUsers.add(server, "bob", 2, "US", false);
        UserInfo user = new UserInfo();
        user.setUid(bob.userId);
        user.setNickname("bob");
        Activity chat = ShowApp.start(IMChatActivity.createIntent(RuntimeEnvironment.getApplication(), bob.userId, user));
        TextView countdown = chat.findViewById(R.id.timer);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        String first = countdown.getText().toString();
        assertTrue(first, first.matches("\\d\\d:\\d\\d"));
        ShowApp.waitUntil(() -> countdown.getText().toString().compareTo(first) < 0);
        String later = countdown.getText().toString();
        assertTrue(first + " then " + later, later.compareTo(first) < 0);
        LimitedGemsHelper.getInstance().stopTimer();
    }
}
