/*
 * Opens the notices screen from the me tab's notice row as a signed-in user of a fresh back end,
 * then reads the titles the list shows. The list is found by its AnnouncementAdapter and read once
 * its data arrives. The expected titles come newest first and leave out the notice meant for
 * hosts.
 */
package com.quabeno.live.ui.announcement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.network.bean.NotificationMessage;
import com.quabeno.live.ui.announcement.adapter.AnnouncementAdapter;
import com.quabeno.live.ui.me.MeJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The notices of the back end for my user type, newest first, from the me tab's notice row. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobTest {

    @Before
    public void setUp() throws Exception {
        ShowApp.startBackEnd();
        ShowApp.signIn("device-notices");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void announcementsListTheNotices() throws Exception {
        View row = MeJobs.openMeTab().getView().findViewById(R.id.rl_notify);
        // The row must be shown and labelled for the tap below to be meaningful.
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("Notices", MeJobs.text(row, R.id.tv_notify_name));
        // Tapping the row returns the notices screen it opens.
        Activity notices = MeJobs.click(row);
        RecyclerView list = SeedUsers.list(notices.getWindow().getDecorView(), AnnouncementAdapter.class);
        // Titles are read only after data arrives, since the list starts empty while the request
        // runs.
        ShowApp.waitUntil(() -> !((AnnouncementAdapter) list.getAdapter()).getData().isEmpty());

        // Only the titles are compared, so the order and the filtering by user type are checked
        // together.
        List<String> titles = new ArrayList<>();
        for (Object item : ((AnnouncementAdapter) list.getAdapter()).getData()) {
            titles.add(((NotificationMessage) item).getTitle());
        }
        // The hosts' notice is not for a user.
        assertEquals(java.util.Arrays.asList("Help", "Welcome"), titles);
    }
}
