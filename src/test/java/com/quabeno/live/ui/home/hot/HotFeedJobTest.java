package com.quabeno.live.ui.home.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.ui.home.adapter.HotListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 8: home's hot feed lists the users of the first country, 20 a page, and loads the next page;
 * each country's page lists that country's users.
 */
@RunWith(RobolectricTestRunner.class)
public class HotFeedJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        server.state.config.put("noAds", 1);
        for (int i = 0; i < 25; i++) {
            SeedUsers.add(server, "us" + i, 1, "US", i % 2 == 0);
        }
        SeedUsers.add(server, "in0", 1, "IN", true);
        ShowApp.signIn("device-hot");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void theFeedListsTheCountrysUsersPageByPage() throws Exception {
        Activity home = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        RecyclerView list = SeedUsers.list(home.getWindow().getDecorView(), HotListAdapter.class);
        HotListAdapter feed = (HotListAdapter) list.getAdapter();
        ShowApp.waitUntil(() -> !feed.getData().isEmpty());
        assertEquals(20, feed.getData().size());
        for (FeedUserInfo user : feed.getData()) {
            assertEquals("US", user.getCountry());
        }
        assertTrue(feed.getData().get(0).getIsOnLine());

        list.scrollToPosition(feed.getItemCount() - 1);
        ShowApp.waitUntil(() -> feed.getData().size() > 20);
        assertEquals(25, feed.getData().size());

        // India's page, once chosen, lists its own users: only in0.
        ((View) text(home.getWindow().getDecorView(), "India").getParent()).performClick();
        ShowApp.waitUntil(() -> hotPages(((FragmentActivity) home).getSupportFragmentManager().getFragments()).stream()
                .anyMatch(page -> ((HotListAdapter) SeedUsers.list(page.getView(), HotListAdapter.class).getAdapter()).getData()
                        .stream().anyMatch(user -> "IN".equals(user.getCountry()))));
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

    private static View text(View view, String text) {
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
            if (f instanceof HotFragment) {
                pages.add(f);
            } else if (f.isAdded()) {
                pages.addAll(hotPages(f.getChildFragmentManager().getFragments()));
            }
        }
        return pages;
    }
}
