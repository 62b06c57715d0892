package com.quabeno.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.server.LiveRoutes;
import com.quabeno.live.ui.anchortask.AnchorTaskActivity;
import com.quabeno.live.ui.anchortask.AnchorTaskRulesActivity;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.me.activity.LivePricingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A host changes the chat price to one the level allows, claims a finished task once, and turns
 * the auto-message off.
 */
@RunWith(RobolectricTestRunner.class)
public class HostToolsJobTest {
    private BackendServer server;
    private BackendState.User me;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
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

    /**
     * The live report shows the next level's tasks and brings that level into sight; it scrolls
     * under the user's finger: its Today line comes into sight, and the toolbar shows.
     */
    @Test
    public void theLiveReportScrollsToTodaysIncomeUnderItsToolbar() throws Exception {
        // The host answered a call of 130 seconds and one of 60; level 2 counts calls of at least 120.
        // Each call is asked for by the caller's app, as its call screen does, and charged as the relay ends it.
        BackendState.User caller = SeedUsers.add(server, "Cal", 1, "US", true);
        caller.vipStatus = 1;
        caller.balance = 1000;
        String hostToken = AppPrefs.getInstance().getToken();
        AppPrefs.getInstance().setToken(server.state.issueToken(caller));
        for (long seconds : new long[]{130, 60}) {
            ApiClient.getService().getAccount(me.userId, 2, "n", 1L, "call").blockingFirst();
            LiveRoutes.of(server).endCall(caller.userId, me.userId, seconds);
        }
        AppPrefs.getInstance().setToken(hostToken);
        Activity report = MeJobs.click(MeJobs.openMeTab().getView().findViewById(R.id.rl_coin));
        ViewGroup today = report.findViewById(R.id.line_item);
        ShowApp.waitUntil(() -> today.getChildCount() > 0 && ((TextView) today.getChildAt(0)).length() > 0);
        // The card of the next level (2) shows its three tasks whole, with their targets and the host's progress.
        ViewPager cards = report.findViewById(R.id.card_view_pager);
        assertEquals(2, cards.getCurrentItem());
        View card = shownPage(cards);
        String[] tasks = {"Earn 5000 coins \\(\\d+/5000\\)", "Be active on 6 days \\(\\d+/6\\)",
                "Take 20 calls of at least 120 seconds \\(1/20\\)"};
        int[] rows = {R.id.report_task3_tv, R.id.report_task1_tv, R.id.report_task2_tv};
        for (int i = 0; i < rows.length; i++) {
            TextView task = card.findViewById(rows[i]);
            assertTrue(task.getText().toString(), task.getText().toString().matches(tasks[i]));
            assertTrue(ShowApp.inSight(task));
        }
        waitForLevelInSight(report, 2);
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

    /**
     * With Arabic chosen in the app, the live report's level line runs right to left and still brings the preselected level into sight;
     * the day's sign-in task claimed in English stays claimed, and its bill is in the coin record.
     */
    @Test
    public void inArabicTheLiveReportBringsItsLevelIntoSight() throws Exception {
        assertEquals(200, ApiClient.getService().rewardAnchorTask("n", 1L, 1).blockingFirst().getStatus());
        Activity settings = MeJobs.click(MeJobs.openMeTab().getView().findViewById(R.id.rl_setting));
        HomeActivity home = MeJobs.chooseAppLanguage(MeJobs.click(settings.findViewById(R.id.setting_language)), "العربية");
        Activity report = MeJobs.click(MeJobs.openMeTab(home).getView().findViewById(R.id.rl_coin));
        assertEquals(View.LAYOUT_DIRECTION_RTL, report.getWindow().getDecorView().getLayoutDirection());
        waitForLevelInSight(report, 2);
        assertEquals(400, ApiClient.getService().rewardAnchorTask("n", 1L, 1).blockingFirst().getStatus());
        assertEquals(10, me.diamondBalance);

        ViewPager wallet = report.findViewById(R.id.view_pager);
        ShowApp.waitUntil(() -> shownPage(wallet) != null);
        Activity records = MeJobs.click(shownPage(wallet).findViewById(R.id.coin_record_btn));
        RecyclerView bills = records.findViewById(R.id.recycle_view);
        ShowApp.waitUntil(() -> bills.getChildCount() > 0);
        assertEquals("+ 10", MeJobs.text(bills.getChildAt(0), R.id.coin_item_text));
    }

    /** The host's auto-message switch, turned off in the notification settings, opens off again. */
    @Test
    public void theAutoMessageSwitchOpensAsTheHostLeftIt() throws Exception {
        Activity settings = MeJobs.click(MeJobs.openMeTab().getView().findViewById(R.id.rl_setting));
        Activity notices = MeJobs.click(settings.findViewById(R.id.setting_notification));
        CompoundButton auto = notices.findViewById(R.id.switch_btn_auto);
        assertTrue(auto.isChecked());
        ShowApp.tap(auto);
        ShowApp.waitUntil(() -> me.authMessage == 1 && AppPrefs.getInstance().getUserInfo().getAuthMessage() == 1);
        ShowApp.tap(notices.findViewById(R.id.img_back));

        Activity again = MeJobs.click(settings.findViewById(R.id.setting_notification));
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_btn_auto)).isChecked());
    }

    /** The page a view pager shows. */
    private static View shownPage(ViewPager pager) {
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            page = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : page;
        }
        return page;
    }

    /** The level list has scrolled the preselected level's name whole into sight. */
    private static void waitForLevelInSight(Activity report, int position) throws InterruptedException {
        RecyclerView levels = report.findViewById(R.id.report_task_list);
        ShowApp.waitUntil(() -> {
            RecyclerView.ViewHolder level = levels.findViewHolderForAdapterPosition(position);
            View name = level == null ? null : level.itemView.findViewById(R.id.time_line_right_level_tv);
            return name != null && ShowApp.inSight(name);
        });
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
