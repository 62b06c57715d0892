/*
 * Unit checks for the util package under Robolectric. The plain Application in @Config means the
 * app's own application class is not started. Tests that change global state (default locale, time
 * zone, lifecycle callbacks) restore it in finally blocks, so later tests are not affected. The
 * countdown test moves the main looper's clock by hand to step the timer.
 */
package com.quabeno.live.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

/** Rules of the util package: price and input formats, the activity stack, the voice countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Test
    public void pricesHaveTwoDecimalsWithADotInEveryLocale() {
        Locale saved = Locale.getDefault();
        try {
            // German formatting uses a decimal comma, so getting "4.99" shows the formatter
            // ignores the default locale.
            Locale.setDefault(Locale.GERMANY);
            assertEquals("4.99", PriceFormatter.format(4.99f));
            assertEquals("10.00", PriceFormatter.format(10f));
            assertEquals("0.50", PriceFormatter.format(0.5f));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void inputChecks() {
        assertTrue(InputValidator.isEmail("mia.k@mail.example.com"));
        assertFalse(InputValidator.isEmail("mia@mail"));
        assertFalse(InputValidator.isEmail("mia mail.com"));
        assertFalse(InputValidator.isEmail(null));
        assertTrue(InputValidator.isNumber("20"));
        assertFalse(InputValidator.isNumber("-1"));
        assertFalse(InputValidator.isNumber("1.5"));
        assertFalse(InputValidator.isNumber(""));
        // Digits are dropped and letters and spaces are kept, so a name made only of digits
        // becomes "".
        assertEquals("Anna Lee", InputValidator.filterName("Ann4a L3ee"));
        assertEquals("", InputValidator.filterName("2024"));
        // Lines are joined with "\n" and there is no trailing newline, even though the input ends
        // with one.
        assertEquals("a\nb", InputValidator.readStream(
                new ByteArrayInputStream("a\nb\n".getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void timesAreFormattedWithThePatternInTheDeviceZone() {
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            // 91,800,000 ms is 25.5 hours after the epoch, which is 01:30 on 2 January 1970 in
            // UTC.
            assertEquals("01:30 02/01/1970", InputValidator.formatTime("HH:mm dd/MM/yyyy", 91_800_000L));
            assertEquals("00:00 01/01/1970", InputValidator.formatDate("HH:mm dd/MM/yyyy", 0L));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void topActivityIsTheLastAliveOneAndForegroundFollowsStarts() {
        Application app = RuntimeEnvironment.getApplication();
        AppStateChecker checker = new AppStateChecker();
        // The checker is registered so that it sees the lifecycle events of the activities built
        // below, and it is removed again in finally.
        app.registerActivityLifecycleCallbacks(checker);
        try {
            // The stack must be empty before the first activity is built, or the top checks below
            // would see leftovers.
            assertNull(ActivityStack.getInstance().getTopActivity());
            ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
            ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
            // setup() takes each activity through to resumed; the one built last is the top.
            assertSame(second.get(), ActivityStack.getInstance().getTopActivity());
            assertTrue(AppStateChecker.isAppForeground());

            // finish() alone already drops the activity from the top, before its destroy is driven
            // on the next line.
            second.get().finish();
            assertSame(first.get(), ActivityStack.getInstance().getTopActivity());
            second.pause().stop().destroy();
            first.pause().stop();
            // Foreground turns false once the last started activity is stopped, even though it is
            // not yet destroyed.
            assertFalse(AppStateChecker.isAppForeground());
            first.destroy();
            assertNull(ActivityStack.getInstance().getTopActivity());
        } finally {
            app.unregisterActivityLifecycleCallbacks(checker);
        }
    }

    @Test
    public void voiceLengthCountsDownEverySecondAndStopRestoresIt() {
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        TextView icon = new TextView(RuntimeEnvironment.getApplication());
        // The helper writes the countdown into label and changes icon's alpha while it runs.
        RecordAnimHelper helper = new RecordAnimHelper(label, icon);
        helper.start();
        label.setText("3''");
        // This runs whatever start() posted for immediately; the one-second steps that follow then
        // each take one off the count.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("2''", label.getText().toString());
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // After five more seconds the count stops at 0'' and does not go below it.
        assertEquals("0''", label.getText().toString());
        helper.stop();
        // stop() puts back the starting text 3'' and resets the icon's alpha to 1.
        assertEquals("3''", label.getText().toString());
        assertEquals(1f, icon.getAlpha(), 0f);
    }
}
