/*
 * Robolectric tests that drive three widgets through their public methods and check what they
 * show: a FlycoTabLayout bound to a three-page ViewPager, a LimitedTimeView fed
 * RemainingTimeEvents over the default EventBus, and the rate limit of the ToastManager singleton.
 * Each test builds its own Activity, so no view is shared. EventBus.getDefault and
 * ToastManager.getInstance live for the whole process, though, so the toast test first moves the
 * main looper's clock past any earlier show.
 */
package com.quabeno.live.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quabeno.live.ui.limited.RemainingTimeEvent;
import com.quabeno.live.widget.flyco.FlycoTabLayout;
import com.quabeno.live.widget.toast.ToastManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Rules of the widgets: tabs follow the pager, the offer countdown, toasts not piling up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    @Test
    public void tabsTurnThePagerAndCarryBadges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // Three pages, each a plain View added to the container. instantiateItem returns the page
        // view itself as its key, so isViewFromObject compares by identity and destroyItem removes
        // that same view.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) { return view == o; }
            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup c, int position) {
                View page = new View(c.getContext());
                c.addView(page);
                return page;
            }
            @Override public void destroyItem(@NonNull ViewGroup c, int position, @NonNull Object o) {
                c.removeView((View) o);
            }
        });
        FlycoTabLayout tabs = new FlycoTabLayout(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(pager);
        root.addView(tabs);
        activity.setContentView(root);
        List<String> events = new ArrayList<>();
        // The three titles match the adapter's count of 3. The listener is set only after binding,
        // so events holds nothing but the two clicks below.
        tabs.setViewPager(pager, new String[]{"Chats", "Calls", "Likes"});
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int position) { events.add("select " + position); }
            @Override public void onTabReselect(int position) { events.add("reselect " + position); }
        });

        ((View) tabs.getTitleView(2).getParent()).performClick();
        ((View) tabs.getTitleView(2).getParent()).performClick();
        // The first click on tab 2's container moves the pager and reports select. The second
        // click lands on the tab that is already current, so it reports reselect, which gives the
        // two events in that order.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("[select 2, reselect 2]", events.toString());
        // Moving the pager directly must move the highlight too: the current title is drawn at
        // full alpha and the others are dimmed below 1.
        pager.setCurrentItem(0);
        assertEquals(1f, tabs.getTitleView(0).getAlpha(), 0f);
        assertTrue(tabs.getTitleView(2).getAlpha() < 1f);

        // 120 is above 99, so the badge caps its text at "99+". hideMsg then hides the badge view
        // with GONE.
        tabs.showMsg(0, 120);
        assertEquals("99+", tabs.getMsgView(0).getText().toString());
        tabs.hideMsg(0);
        assertEquals(View.GONE, tabs.getMsgView(0).getVisibility());
    }

    @Test
    public void offerCountdownShowsMinutesAndSecondsAndHidesAtTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LimitedTimeView timer = new LimitedTimeView(activity);
        activity.setContentView(timer);
        // Home starts it hidden; a time above 0 shows it.
        timer.setVisibility(View.GONE);
        // 65,000 ms is 65 s, or 1 min 5 s, shown zero-padded as "01:05". The assertions follow the
        // post directly, so the view must handle the event before post returns.
        EventBus.getDefault().post(new RemainingTimeEvent(65_000));
        assertEquals("01:05", timer.getText().toString());
        assertEquals(View.VISIBLE, timer.getVisibility());
        // 3,725,000 ms is 3725 s, or 1 h 2 min 5 s. Once there are hours, the hour field is
        // unpadded, which gives "1:02:05".
        EventBus.getDefault().post(new RemainingTimeEvent(3_725_000));
        assertEquals("1:02:05", timer.getText().toString());
        // A remaining time of 0 hides the view again.
        EventBus.getDefault().post(new RemainingTimeEvent(0));
        assertEquals(View.GONE, timer.getVisibility());
    }

    @Test
    public void aToastWithinTheIntervalOfTheLastIsDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastManager manager = ToastManager.getInstance();
        // Ten seconds of looper time put any show left over from an earlier test well outside the
        // 1000 ms interval, so "a" is accepted.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(manager.show(Toast.makeText(activity, "a", Toast.LENGTH_SHORT), 1000));
        // "b" comes with no looper time passed since "a", so it falls within 1000 ms and show
        // returns false.
        assertFalse(manager.show(Toast.makeText(activity, "b", Toast.LENGTH_SHORT), 1000));
        // A further second of looper time takes the last show out of the interval, so "c" is
        // shown. The test relies on the manager measuring time by the clock that idleMainLooper
        // moves.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(manager.show(Toast.makeText(activity, "c", Toast.LENGTH_SHORT), 1000));
    }
}
