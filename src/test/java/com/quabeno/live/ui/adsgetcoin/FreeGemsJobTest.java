/*
 * Checks the free-gems reward against the test server that the signed-in base class provides,
 * through direct API calls and the ADGetCoinActivity screen. A reward call answers 1004 unless the
 * server holds an unused finished ad for the user. Each finished ad allows one reward of 5 gems
 * and one history row. The screen tests confirm that a tap without a watched ad never reaches the
 * reward endpoint, and that the countdown text freezes once the activity is destroyed.
 */
package com.quabeno.live.ui.adsgetcoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.ui.adsgetcoin.bean.AdsPlayInfo;
import com.quabeno.live.ui.me.MeJobs;
import com.quabeno.live.ui.pay.SignedInServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The free-gems status and history; no reward without a watched ad; the countdown ends with the screen. */
@RunWith(RobolectricTestRunner.class)
public class FreeGemsJobTest extends SignedInServerTestBase {

    @Test
    public void rewardWithoutAWatchedAdGivesNothing() throws Exception {
        AdsPlayInfo status = ApiClient.getApi().getStatus(nonce(), 1L).blockingFirst().getData();
        assertEquals(1, status.getEnableAd());
        // 1004 is the status for a reward with no finished ad on record; balance and history stay
        // empty.
        assertEquals(1004, ApiClient.getApi().getAdReward(nonce(), 2L).blockingFirst().getStatus());
        assertEquals(0, me.balance);
        assertTrue(ApiClient.getApi().getAccountBill(1, 20, nonce(), 3L).blockingFirst().getData().isEmpty());

        // The ad network's report of a finished ad allows one reward, which the history shows.
        server.state.completedAds.put(me.userId, 1);
        assertEquals(200, ApiClient.getApi().getAdReward(nonce(), 4L).blockingFirst().getStatus());
        assertEquals(5, me.balance);
        assertEquals(1, ApiClient.getApi().getAccountBill(1, 20, nonce(), 5L).blockingFirst().getData().size());
        assertEquals(1004, ApiClient.getApi().getAdReward(nonce(), 6L).blockingFirst().getStatus());
        // The screen's history names the reward in a row shown whole.
        ADGetCoinActivity screen = (ADGetCoinActivity) ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), ADGetCoinActivity.class));
        RecyclerView history = screen.findViewById(R.id.recycleView);
        // Waits for exactly one row and a settled layout, so inSight measures final positions.
        ShowApp.waitUntil(() -> history.getChildCount() == 1 && !history.isLayoutRequested());
        View row = history.getChildAt(0);
        assertEquals("Video reward", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(ShowApp.inSight(row));
    }

    @Test
    public void theFreeGemsScreenTakesTheNoAdPath() throws Exception {
        ADGetCoinActivity screen = (ADGetCoinActivity) ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), ADGetCoinActivity.class));
        // coinStatus is filled once the screen has loaded its status.
        ShowApp.waitUntil(() -> screen.coinStatus != null);
        ShowApp.tap(screen.findViewById(R.id.rl_video_item));
        // Gives any request the tap might start a second to reach the server.
        ShowApp.idle(1000);
        assertEquals(0, me.balance);
        assertTrue(!"/api/v1/ad/video/reward".equals(server.lastRequest.path));
    }

    @Test
    public void leavingTheScreenStopsItsCountdownToTheNextAd() throws Exception {
        // With every ad of the day rewarded, the screen counts down to the next one.
        server.state.completedAds.put(me.userId, 10);
        // Ten finished ads allow ten rewards; i is passed as the last argument so each call
        // carries its own value.
        for (int i = 0; i < 10; i++) {
            assertEquals(200, ApiClient.getApi().getAdReward(nonce(), i).blockingFirst().getStatus());
        }
        ActivityController<ADGetCoinActivity> screen = Robolectric.buildActivity(ADGetCoinActivity.class).setup();
        // Reads the view bound to the activity's tvCountdown field.
        TextView countdown = (TextView) MeJobs.bound(screen.get(), "tvCountdown");
        ShowApp.waitUntil(() -> countdown.length() > 0);
        // The text is captured after destroy. If the countdown kept running, the text would differ
        // after the 2.5 seconds idled below.
        screen.pause().stop().destroy();
        String left = countdown.getText().toString();
        ShowApp.idle(2500);
        assertEquals(left, countdown.getText().toString());
    }
}
