/*
 * Checks the limited gems offer reached from the chat screen; the back end, the signed-in me and
 * nonce() come from SignedInServerTestBase. The first test switches the offer on by hand in the
 * stored config and user info, opens a chat with bob and watches the header timer tick down. The
 * second lets the launcher's config switch it on, then goes from the timer to the offer screen,
 * the channel picker and the web checkout. It checks that the order stays unpaid and the balance
 * untouched. Both stop LimitedGemsHelper's shared timer at the end.
 */
package com.quabeno.live.ui.limited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.base.common.web.WebViewActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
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
 * With the offer switched on for the user, the chat header shows the limited offer's
 * countdown, and it counts down; a tap on it opens the offer, whose web order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitedGemsJobTest extends SignedInServerTestBase {

    @Test
    public void theChatHeaderCountsTheOfferDown() throws Exception {
        Gson gson = new Gson();
        AppPrefs prefs = AppPrefs.getInstance();
        // Only the switch is given; every other config field stays at Gson's default.
        prefs.setConfigInfo(gson.fromJson("{\"limitedGemsSwitch\":1}", ConfigInfoResponse.class));
        // The JSON round trip adds limitedGemsStatus to a copy of the stored user info and keeps
        // every other field as stored.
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
        // Two digits, a colon, two digits, such as "09:59".
        assertTrue(first, first.matches("\\d\\d:\\d\\d"));
        // Fixed-width digits make string order match time order, so "09:58".compareTo("09:59") < 0
        // means the timer dropped by a second. The wait ends at the first tick down.
        ShowApp.waitUntil(() -> countdown.getText().toString().compareTo(first) < 0);
        String later = countdown.getText().toString();
        assertTrue(first + " then " + later, later.compareTo(first) < 0);
        // The helper is a singleton, so its timer would otherwise keep running into later tests.
        LimitedGemsHelper.getInstance().stopTimer();
    }

    @Test
    public void theCountdownOpensTheOfferWhoseWebOrderStaysUnpaid() throws Exception {
        // The launcher loads the config, which switches the offer on; the stored user may take it.
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        BackendState.User bob = SeedUsers.add(server, "bob", 2, "US", false);
        UserInfo user = new UserInfo();
        user.setUid(bob.userId);
        user.setNickname("bob");
        Activity chat = ShowApp.start(IMChatActivity.createIntent(RuntimeEnvironment.getApplication(), bob.userId, user));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.timer).getVisibility());
        ShowApp.tap(chat.findViewById(R.id.timer));
        // nextStarted skips any other screen home starts meanwhile. The offer's intent is then
        // started for real so its views can be driven.
        FragmentActivity offer = (FragmentActivity) ShowApp.start(nextStarted(LimitedGemsActivity.class));
        TextView gems = offer.findViewById(R.id.tv_diamond);
        ShowApp.waitUntil(() -> "120".equals(gems.getText().toString()));
        assertEquals("$0.99", ((TextView) offer.findViewById(R.id.tv_price)).getText().toString());

        ShowApp.tap(offer.findViewById(R.id.tv_continue));
        LimitedGemsDialog[] picker = new LimitedGemsDialog[1];
        // The picker is a fragment that appears after the tap and fills its list later. The wait
        // therefore needs it added, its view created and at least one row laid out.
        ShowApp.waitUntil(() -> (picker[0] = picker(offer)) != null && picker[0].getView() != null
                && ((RecyclerView) picker[0].getView().findViewById(R.id.recycler)).getChildCount() > 0);
        // Taps the first channel row, which the next wait expects to be PayPal.
        ShowApp.tap(((RecyclerView) picker[0].getView().findViewById(R.id.recycler)).getChildAt(0));
        TextView channel = offer.findViewById(R.id.tv_channel_name);
        ShowApp.waitUntil(() -> "PayPal".equals(channel.getText().toString()));
        ShowApp.tap(offer.findViewById(R.id.tv_continue));
        // The web screen is only recorded as started, never run, so nothing on it can report a
        // payment.
        Intent web = nextStarted(WebViewActivity.class);
        // The checkout link names the order the second Continue created, id 1 on this back end.
        assertEquals(server.url() + "checkout?orderId=1", web.getStringExtra("url"));
        assertEquals(1, ApiClient.getApi().getOrder(nonce(), 1L, 1, 20).blockingFirst().getData().get(0).getOrderStatus());
        // The user's balance on the back end is unchanged by the order.
        assertEquals(0, me.balance);
        LimitedGemsHelper.getInstance().stopTimer();
    }

    /** The next screen of type started; home, still running, may start its new-user VIP offer meanwhile. */
    private static Intent nextStarted(Class<?> type) throws InterruptedException {
        // A do-while because at least one started intent must be taken; each intent for another
        // class is dropped.
        Intent next;
        do {
            next = ShowApp.waitForNextStarted();
        } while (!type.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /**
     * Returns the first LimitedGemsDialog among the screen's top-level fragments, or null while
     * none is added.
     */
    private static LimitedGemsDialog picker(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof LimitedGemsDialog) {
                return (LimitedGemsDialog) f;
            }
        }
        return null;
    }
}
