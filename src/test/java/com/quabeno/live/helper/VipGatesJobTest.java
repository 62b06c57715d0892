package com.quabeno.live.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.quabeno.live.R;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.subscription.SubscriptionActivity2;
import com.quabeno.live.util.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 40: a non-VIP over today's say-hi limit gets the upgrade dialog, which opens subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class VipGatesJobTest {

    @Test
    public void overTheSayHiLimitLeadsToTheSubscriptionScreen() {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setUserInfo(new Gson().fromJson("{\"userType\":1,\"vipStatus\":0}", UserInfo.class));
        prefs.setSayHiUpperLimitFrequency(2);
        prefs.resetSayHiFrequencyToday();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityStack.getInstance().add(screen);

        assertTrue(VipLimitHelper.checkVipLimit());
        prefs.incrementSayHiFrequencyToday();
        prefs.incrementSayHiFrequencyToday();
        assertFalse(VipLimitHelper.checkVipLimit());
        shadowOf(Looper.getMainLooper()).idle();

        // The upgrade dialog's ok button.
        screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_ok).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubscriptionActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("POSITION", 0));
    }
}
