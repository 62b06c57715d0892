package com.quabeno.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.anchortask.AnchorTaskActivity;
import com.quabeno.live.ui.anchortask.AnchorTaskRulesActivity;
import com.quabeno.live.ui.me.activity.LivePricingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 49: a host changes the chat price to one the level allows, and claims a finished task once. */
@RunWith(RobolectricTestRunner.class)
public class HostToolsJobTest {
    private BackendState.User me;

    @Before
    public void setUp() throws Exception {
        BackendServer server = ShowApp.startBackEnd();
        ShowApp.signIn("device-host");
        me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid());
        me.userType = 5;
        me.vipStatus = 1;
        me.level = 1;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aHostChangesTheChatPrice() throws Exception {
        Activity pricing = MeJobs.click(MeJobs.openMeTab().getView().findViewById(R.id.rl_price));
        assertEquals(LivePricingActivity.class, pricing.getClass());
        // The screen shows the price range once it has the prices.
        TextView range = (TextView) MeJobs.bound(pricing, "priceText");
        ShowApp.waitUntil(() -> range.length() > 0);
        assertEquals(pricing.getString(R.string.live_price_des1, "20", "60"), ((TextView) MeJobs.bound(pricing, "titleText")).getText().toString());
        ShowApp.tap(MeJobs.bound(pricing, "backButton"));
        // Drag the wheel to its last price (level 1 allows 20, 40 and 60) and confirm.
        View wheel = pricing.findViewById(R.id.options1);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, -2_000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, -2_000, 0));
        ShowApp.tap(pricing.findViewById(R.id.tv_confirm));
        TextView price = (TextView) MeJobs.bound(pricing, "desc1Text");
        ShowApp.waitUntil(() -> "60".contentEquals(price.getText()));

        assertEquals(60, me.chatPrice);
        assertEquals("60", ((TextView) MeJobs.bound(pricing, "desc1Text")).getText().toString());
        // A price above the level's is refused and the price stays.
        assertEquals(400, ApiClient.getService().updateChatPrice("n", 1L, 150).blockingFirst().getStatus());
        assertEquals(60, me.chatPrice);
    }

    /** The live report scrolls under the user's finger: its Today line comes into sight, and the toolbar shows. */
    @Test
    public void theLiveReportScrollsToTodaysIncomeUnderItsToolbar() throws Exception {
        Activity report = MeJobs.click(MeJobs.openMeTab().getView().findViewById(R.id.rl_coin));
        ViewGroup today = report.findViewById(R.id.line_item);
        ShowApp.waitUntil(() -> today.getChildCount() > 0 && ((TextView) today.getChildAt(0)).length() > 0);
        View page = report.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 400, 0));
        for (int i = 1; i <= 10; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 160, 400 - 35 * i, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 160, 50, 0));
        ShowApp.waitUntil(() -> today.getChildAt(0).getGlobalVisibleRect(new Rect()));
        assertEquals(View.VISIBLE, report.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void aFinishedTaskIsRewardedOnce() throws Exception {
        me.voiceUrl = "http://127.0.0.1/voice.m4a";
        Activity tasks = MeJobs.click(MeJobs.openMeTab().getView().findViewById(R.id.rl_anchor_task));
        assertEquals(AnchorTaskActivity.class, tasks.getClass());
        ShowApp.waitUntil(() -> !MeJobs.text(tasks, R.id.tv_content_top).isEmpty());
        assertEquals("Record a voice intro", MeJobs.text(tasks, R.id.tv_content_top));
        // Task rules opens the rules page, whose back arrow closes it.
        Activity rules = MeJobs.click(tasks.findViewById(R.id.ok_text));
        assertEquals(AnchorTaskRulesActivity.class, rules.getClass());
        ShowApp.tap(rules.findViewById(R.id.img_back));
        assertTrue(rules.isFinishing());

        // Task 2 (voice intro) is finished, task 3 (three photos) is not.
        assertEquals(200, ApiClient.getService().rewardAnchorTask("n", 1L, 2).blockingFirst().getStatus());
        assertEquals(50, me.diamondBalance);
        assertEquals(400, ApiClient.getService().rewardAnchorTask("n", 1L, 2).blockingFirst().getStatus());
        assertEquals(400, ApiClient.getService().rewardAnchorTask("n", 1L, 3).blockingFirst().getStatus());
        assertEquals(50, me.diamondBalance);
    }
}
