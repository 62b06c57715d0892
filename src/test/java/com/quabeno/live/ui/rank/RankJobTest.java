/*
 * Checks both daily rank lists of the rank screen against a seeded back end. Setup makes the
 * signed-in user a VIP on the server and refreshes the app's copy, since only such users see the
 * ranks. Each test then adds users and gift records dated now, opens home through the launcher and
 * then the rank screen, and reads names and scores from the adapters and views. The charmers' list
 * ranks hosts by gifts received and the heroes' list ranks users by gifts sent. The top three show
 * in their own views, and the adapter holds rank 4 onward.
 */
package com.quabeno.live.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.interception.ServerService;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.rank.adapter.CoinRankAdapter;
import com.quabeno.live.ui.rank.adapter.HeartRankAdapter;
import com.quabeno.live.ui.rank.model.RankList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The charmers' daily rank lists the hosts by the gifts they received today, highest first;
 * the heroes' by the gifts sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RankJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-rank");
        // Only VIPs and hosts see the ranks.
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid());
        me.vipStatus = 1;
        // A change on the server reaches the app only after its user info is fetched again and
        // stored.
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void hostsAreRankedByGiftsReceived() throws Exception {
        // A host sees her own rank under the charmers.
        server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid()).userType = SeedUsers.HOST;
        // Refetched so the app sees the new host type.
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        BackendState.User fan = SeedUsers.add(server, "Fan", 1, "US", true);
        long now = System.currentTimeMillis();
        String[] names = {"Cy", "Ann", "Eli", "Bea", "Dan"};
        // Received today: Ann 500, Bea 400, Cy 300, Dan 200, Eli 100, so Ann, Bea and Cy take
        // ranks 1 to 3 and the adapter holds Dan, then Eli.
        int[] gifts = {300, 500, 100, 400, 200};
        for (int i = 0; i < names.length; i++) {
            BackendState.User host = SeedUsers.add(server, names[i], SeedUsers.HOST, "US", true);
            server.state.giftRecords.add(new BackendState.GiftRecord(fan.userId, host.userId, gifts[i], now));
        }
        // A gift of 8 days ago counts for no rank of today.
        server.state.giftRecords.add(new BackendState.GiftRecord(fan.userId, fan.userId, 900, now - 8 * 24 * 3600_000L));

        // Home is opened through the launcher before the rank screen.
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        Activity rank = ShowApp.start(RankActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Waits until the charmers' adapter, found in the view tree by its class, has data.
        ShowApp.waitUntil(() -> !((HeartRankAdapter) SeedUsers.list(rank.getWindow().getDecorView(),
                HeartRankAdapter.class).getAdapter()).getData().isEmpty());
        List<RankList.RankItem> items = ((HeartRankAdapter) SeedUsers.list(rank.getWindow().getDecorView(),
                HeartRankAdapter.class).getAdapter()).getData();

        // Ranks 1 to 3 (Ann, Bea, Cy) head the screen; the list holds the rest in order.
        assertEquals(2, items.size());
        assertEquals("Dan", items.get(0).getUserName());
        assertEquals(4, items.get(0).getRank());
        assertEquals(200, items.get(0).getScore());
        assertEquals("Eli", items.get(1).getUserName());
        assertEquals(5, items.get(1).getRank());
        // Her bar's heart shows as the list's rows do.
        View mine = ((View) SeedUsers.list(rank.getWindow().getDecorView(), HeartRankAdapter.class).getParent().getParent()).findViewById(R.id.rl_bottom);
        ShowApp.waitUntil(mine::isShown);
        assertNotNull(((ImageView) mine.findViewById(R.id.img_coin_type)).getDrawable());
    }

    @Test
    public void sentGiftsRankTheirHosts() throws Exception {
        BackendState.User ann = SeedUsers.add(server, "Ann", SeedUsers.HOST, "US", true);
        BackendState.User bea = SeedUsers.add(server, "Bea", SeedUsers.HOST, "US", true);
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid());
        me.balance = 250;
        // A gift of 100 to Ann, and in a voice room (100 to open) one of 50 to Bea.
        ServerService api = ApiClient.getService();
        // 200 is the success status; 250 covers the 100 gift, the 100 room opening and the 50 gift
        // exactly.
        assertEquals(200, api.sendGift("n", 1L, me.userId, ann.userId, "3", 0, 0).blockingFirst().getStatus());
        long room = api.createRoom("n", 1L, 1, 1, 0, "Talk", 1).blockingFirst().getData().getRoomId();
        assertEquals(200, api.sendLiveGift("n", 1L, room, "2", String.valueOf(bea.userId), 1).blockingFirst().getStatus());

        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        Activity rank = ShowApp.start(RankActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Ann with 100 fills the jin views and Bea with 50 the yin views; waiting for Bea's name
        // means the list has loaded.
        ShowApp.waitUntil(() -> "Bea".equals(text(rank, R.id.yin_name)));
        assertEquals("Ann", text(rank, R.id.jin_name));
        assertEquals("100", text(rank, R.id.tv_jin_cont));
        assertEquals("50", text(rank, R.id.tv_cont));
    }

    @Test
    public void heroesShowTheirTopThreeAboveTheRestAndMyRankBelow() throws Exception {
        // A man who is no host sees his own rank under the heroes.
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid());
        me.gender = 1;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        BackendState.User host = SeedUsers.add(server, "Host", SeedUsers.HOST, "US", true);
        long now = System.currentTimeMillis();
        String[] names = {"Cy", "Ann", "Eli", "Bea", "Dan"};
        for (int i = 0; i < names.length; i++) {
            BackendState.User fan = SeedUsers.add(server, names[i], 1, "US", true);
            // Sent today: Cy 100, Ann 200, Eli 300, Bea 400, Dan 500.
            server.state.giftRecords.add(new BackendState.GiftRecord(fan.userId, host.userId, 100 * (i + 1), now));
        }
        // My gifts of 150 today rank me fifth, between Ann and Cy.
        server.state.giftRecords.add(new BackendState.GiftRecord(me.userId, host.userId, 150, now));
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        Activity rank = ShowApp.start(RankActivity.createIntent(RuntimeEnvironment.getApplication()));
        // The tab layout's first child holds the tabs; tapping index 1 switches to the list backed
        // by CoinRankAdapter.
        ShowApp.tap(((ViewGroup) ((ViewGroup) rank.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1));
        // The pager slides over the frames a device draws (ViewPager.computeScroll runs in draw).
        View screen = rank.getWindow().getDecorView();
        // An offscreen bitmap the size of the window, drawn into on every poll.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        View[] gold = new View[1];
        // Each poll draws one frame, moving the pager on, then looks for the ll_jin view showing
        // Dan on screen; the array carries that view out of the lambda.
        ShowApp.waitUntil(() -> {
            screen.draw(new Canvas(frame));
            RecyclerView list = SeedUsers.list(screen, CoinRankAdapter.class);
            gold[0] = list == null ? null : list.findViewById(R.id.ll_jin);
            return gold[0] != null && "Dan".equals(((TextView) gold[0].findViewById(R.id.jin_name)).getText().toString())
                    && gold[0].getGlobalVisibleRect(new Rect());
        });
        RecyclerView list = SeedUsers.list(screen, CoinRankAdapter.class);
        assertEquals("Bea", ((TextView) list.findViewById(R.id.yin_name)).getText().toString());
        assertEquals("Eli", ((TextView) list.findViewById(R.id.tong_name)).getText().toString());
        // Ann, fourth, is the adapter's first item, since the top three are shown in their own
        // views.
        assertEquals("Ann", ((CoinRankAdapter) list.getAdapter()).getData().get(0).getUserName());
        // Rank 4 shows below the three, on the screen, and my rank under the list.
        ShowApp.waitUntil(() -> list.getChildCount() > 1 && list.getChildAt(1).getGlobalVisibleRect(new Rect()));
        View mine = ((View) list.getParent().getParent()).findViewById(R.id.rl_bottom);
        assertEquals(me.userName, ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        // The user's 150 places him fifth.
        assertEquals("5", ((TextView) mine.findViewById(R.id.tv_rank_num)).getText().toString());
        assertTrue(mine.getGlobalVisibleRect(new Rect()));
    }

    /** A text of the charmers' daily list (the first list), or null before it is shown. */
    private static String text(Activity rank, int id) {
        RecyclerView list = SeedUsers.list(rank.getWindow().getDecorView(), HeartRankAdapter.class);
        TextView view = list == null ? null : list.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
