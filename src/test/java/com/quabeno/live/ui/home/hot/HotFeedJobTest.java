/*
 * Robolectric tests of the home screen's hot feed. Each test starts a local back end, seeds 25 US
 * users and one Indian user, and signs in a device. It then launches home through the launcher and
 * drives its views with ShowApp taps and polling waits. Helpers find the feed list, its first row,
 * the country tab titles, a view by its text, and the HotFragment pages nested under child
 * fragment managers. Teardown drops the IM connection before stopping the back end.
 */
package com.quabeno.live.ui.home.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cloud.im.MessageManager;
import com.quabeno.live.ImPeer;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.home.adapter.HotListAdapter;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.widget.flyco.FlycoTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Home's hot feed lists the users of the first country, 20 a page, and loads the next page;
 * each country's page lists that country's users, and a like on one page leaves the others.
 */
@RunWith(RobolectricTestRunner.class)
public class HotFeedJobTest {

    /**
     * Set anew for each test; tests change its config and users through server.state.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        server.state.config.put("noAds", 1);
        // 25 users make one full page of 20 plus 5 for the second page; even indexes are online,
        // so us0, us2 … us24 are online (13 of them).
        for (int i = 0; i < 25; i++) {
            SeedUsers.add(server, "us" + i, 1, "US", i % 2 == 0);
        }
        // A lone Indian user, so India's page should hold exactly one row.
        SeedUsers.add(server, "in0", 1, "IN", true);
        // Signing in after seeding keeps these users in the first feed this device reads.
        ShowApp.signIn("device-hot");
    }

    @After
    public void tearDown() throws Exception {
        // Tests that call connectIm leave the client connected, so it is closed before its relay
        // goes away.
        MessageManager.getInstance().disconnect();
        ShowApp.stopBackEnd();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFeedListsTheCountrysUsersPageByPage() throws Exception {
        Activity home = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        RecyclerView list = SeedUsers.list(home.getWindow().getDecorView(), HotListAdapter.class);
        HotListAdapter feed = (HotListAdapter) list.getAdapter();
        // Polls until the first page arrives; the adapter starts empty.
        ShowApp.waitUntil(() -> !feed.getData().isEmpty());
        assertEquals(20, feed.getData().size());
        for (FeedUserInfo user : feed.getData()) {
            assertEquals("US", user.getCountry());
        }
        // The first row is online; in setUp every even-numbered US user is online.
        assertTrue(feed.getData().get(0).getIsOnLine());
        // Each bottom bar title sits in the middle of its tab, and each tab's title (the countries') shows whole, on one line.
        for (int id : new int[]{R.id.tab_home, R.id.tab_live, R.id.tab_heart, R.id.tab_msg, R.id.tab_me}) {
            ViewGroup tab = home.findViewById(id);
            TextView title = (TextView) tab.getChildAt(0);
            // The title's text centre is its left edge plus total left padding plus the first
            // line's left offset plus half that line's width. For example, a 100 px tab needs a
            // centre of 50 ± 1.
            assertEquals(tab.getWidth() / 2f, title.getLeft() + title.getTotalPaddingLeft()
                    + title.getLayout().getLineLeft(0) + title.getLayout().getLineWidth(0) / 2, 1f);
        }
        // tabTitles gathers the titles of every FlycoTabLayout (the country tabs); the title text
        // is the failure message, and each must fit on one line.
        for (TextView title : tabTitles(home.getWindow().getDecorView())) {
            assertEquals(title.getText().toString(), 1, title.getLineCount());
        }

        // Showing the last row makes the feed ask for the next page; 20 + 5 gives 25.
        list.scrollToPosition(feed.getItemCount() - 1);
        ShowApp.waitUntil(() -> feed.getData().size() > 20);
        assertEquals(25, feed.getData().size());

        // India's page, once chosen, lists its own users: only in0.
        ShowApp.tap(((View) text(home.getWindow().getDecorView(), "India").getParent()));
        // The country's page loads asynchronously, so this polls every HotFragment found anywhere
        // in the fragment tree until one holds an IN user.
        ShowApp.waitUntil(() -> hotPages(((FragmentActivity) home).getSupportFragmentManager().getFragments()).stream()
                .anyMatch(page -> ((HotListAdapter) SeedUsers.list(page.getView(), HotListAdapter.class).getAdapter()).getData()
                        .stream().anyMatch(user -> "IN".equals(user.getCountry()))));
        // Each entry records its page's size with the country. A single "1 IN" shows India's page
        // holds only in0 and that no other page lists an Indian user.
        List<String> india = new ArrayList<>();
        for (Fragment page : hotPages(((FragmentActivity) home).getSupportFragmentManager().getFragments())) {
            RecyclerView pageList = SeedUsers.list(page.getView(), HotListAdapter.class);
            for (FeedUserInfo user : ((HotListAdapter) pageList.getAdapter()).getData()) {
                if ("IN".equals(user.getCountry())) {
                    india.add(((HotListAdapter) pageList.getAdapter()).getData().size() + " " + user.getCountry());
                }
            }
        }
        assertEquals(List.of("1 IN"), india);
    }

    @Test
    public void theUnreadMessagesTipsOpenTheMessagesTab() throws Exception {
        // Turns on the in-app bar that shows a new message's tip.
        server.state.config.put("isOpenMessagebar", true);
        BackendState.User bob = SeedUsers.add(server, "bob", 1, "US", false);
        Activity home = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        // The app must be on the relay before the peer sends, or the text never reaches it.
        connectIm();
        // The peer signs in as bob with a token issued by the server; try-with-resources closes it
        // once the tip is tapped.
        try (ImPeer peer = new ImPeer(AppPrefs.getInstance().getImUrl(), server.state.issueToken(bob))) {
            peer.sendText(AppPrefs.getInstance().getUserInfo().getUserId(), "tips1", "hello");
            View tips = home.findViewById(R.id.notify_content);
            ShowApp.waitUntil(() -> tips.getVisibility() == View.VISIBLE);
            ShowApp.tap(tips);
        }
        // Tapping the tip moves home's view pager to the message tab.
        assertEquals(HomeActivity.TAB_MESSAGE, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** Ads are off (noAds): a like and a hi show on their row, and the back end keeps them for the next feed. */
    @Test
    public void aLikeAndAHiShowOnTheirRowAndInTheNextFeed() throws Exception {
        // feed waits until row 0 is bound, so getData().get(0) is the shown first user.
        RecyclerView feed = feed(ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent()));
        FeedUserInfo user = ((HotListAdapter) feed.getAdapter()).getData().get(0);
        connectIm();
        ShowApp.tap(row(feed).findViewById(R.id.img_like));
        // user is the adapter's own entry, so polling its getter sees the like the row applied.
        ShowApp.waitUntil(user::getIsLiked);
        ShowApp.tap(row(feed).findViewById(R.id.img_hi));
        ShowApp.waitUntil(() -> user.getIsSayHi() == 1);

        // Both reach the back end (a like, a greeting through the IM relay), which a new feed reads.
        ShowApp.waitUntil(() -> {
            // Polls the details endpoint until the server has stored both the like and the
            // greeting.
            DetailsResponse stored = ApiClient.getService().getDetails(user.getUserId(), "n", 0L).blockingFirst().getData();
            return stored.getIsLiked() && stored.getIsSayHi() == 1;
        });
        // A second launch reads a fresh feed from the server, not the adapter entry changed above.
        RecyclerView next = feed(ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent()));
        FeedUserInfo again = ((HotListAdapter) next.getAdapter()).getData().get(0);
        assertEquals(user.getUserId(), again.getUserId());
        assertTrue(again.getIsLiked());
        // Greeted already: the hi opens the chat.
        ShowApp.tap(row(next).findViewById(R.id.img_hi));
        // A hi on an already greeted user starts the chat screen.
        assertEquals(IMChatActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
    }

    /** A like on one country's page changes no row of another country's page. */
    @Test
    public void aLikeOnOneCountrysPageLeavesTheOtherPagesRows() throws Exception {
        Activity home = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        RecyclerView us = feed(home);
        ShowApp.tap(((View) text(home.getWindow().getDecorView(), "India").getParent()));
        List<FeedUserInfo> india = new ArrayList<>();
        // addAll returns true when it adds users, so it copies India's one-user list in the same
        // pass that finds it.
        ShowApp.waitUntil(() -> hotPages(((FragmentActivity) home).getSupportFragmentManager().getFragments()).stream()
                .map(page -> ((HotListAdapter) SeedUsers.list(page.getView(), HotListAdapter.class).getAdapter()).getData())
                .anyMatch(users -> users.size() == 1 && "IN".equals(users.get(0).getCountry()) && india.addAll(users)));
        ShowApp.tap(((View) text(home.getWindow().getDecorView(), "United States").getParent()));
        // Row 0 must be bound and on screen before its like button can be tapped.
        ShowApp.waitUntil(() -> us.findViewHolderForAdapterPosition(0) != null && ShowApp.inSight(row(us)));

        FeedUserInfo user = ((HotListAdapter) us.getAdapter()).getData().get(0);
        ShowApp.tap(row(us).findViewById(R.id.img_like));
        ShowApp.waitUntil(user::getIsLiked);
        // The India entry captured earlier must not pick up the US like.
        assertFalse(india.get(0).getIsLiked());
    }

    /** On an Arabic device the home screen is mirrored: the bottom bar runs from the right. */
    @Test
    @Config(qualifiers = "ar")
    public void anArabicHomeReadsFromTheRight() throws Exception {
        Activity home = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        // In a right-to-left layout the first tab (home) lies to the right of the last (me).
        ShowApp.waitUntil(() -> home.findViewById(R.id.tab_home).getLeft() > home.findViewById(R.id.tab_me).getLeft());
    }

    /** Logs the app in to the IM relay the way the screens connect, with this test's settings. */
    private static void connectIm() throws InterruptedException {
        // Uses the signed-in user's IM URL and token from AppPrefs.
        MessageManager.getInstance().connect(AppPrefs.getInstance().getImUrl(), AppPrefs.getInstance().getToken());
        // Polls until the socket reports connected.
        ShowApp.waitUntil(() -> MessageManager.getInstance().getSocketClient().isConnected());
    }

    private static RecyclerView feed(Activity home) throws InterruptedException {
        // A one-element array lets the lambda store the found list for the return.
        RecyclerView[] list = new RecyclerView[1];
        ShowApp.waitUntil(() -> (list[0] = SeedUsers.list(home.getWindow().getDecorView(), HotListAdapter.class)) != null
                && list[0].findViewHolderForAdapterPosition(0) != null);
        return list[0];
    }

    private static View row(RecyclerView feed) {
        // Callers must first wait for row 0's view holder, as feed does.
        return feed.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The titles of every tab row under view. */
    private static List<TextView> tabTitles(View view) {
        List<TextView> titles = new ArrayList<>();
        // Tabs are the children of the layout's first child; getTitleView(i) gives tab i's title.
        if (view instanceof FlycoTabLayout) {
            ViewGroup tabs = (ViewGroup) ((ViewGroup) view).getChildAt(0);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                titles.add(((FlycoTabLayout) view).getTitleView(i));
            }
        }
        // Descends through every child, so nested tab layouts are collected too.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            titles.addAll(tabTitles(((ViewGroup) view).getChildAt(i)));
        }
        return titles;
    }

    private static View text(View view, String text) {
        // contentEquals compares the text with any CharSequence; the first match in depth-first
        // order is returned, otherwise null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<Fragment> hotPages(List<Fragment> fragments) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : fragments) {
            // A HotFragment is kept without searching its own children.
            if (f instanceof HotFragment) {
                pages.add(f);
            } else if (f.isAdded()) {
                // Only fragments that are added are searched, as getChildFragmentManager needs an
                // attached fragment.
                pages.addAll(hotPages(f.getChildFragmentManager().getFragments()));
            }
        }
        return pages;
    }
}
