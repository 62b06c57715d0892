/*
 * Checks the say-hi limit gate for a non-VIP user, using the signed-in server setup from
 * SignedInServerTestBase. The test sets today's limit to 2 and uses it up, then opens another
 * user's profile and taps say-hi. It waits for the PayGuideDialog, checks its texts, and confirms
 * its button starts SubscriptionActivity2 with a POSITION extra.
 */
package com.quabeno.live.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.dialog.PayGuideDialog;
import com.quabeno.live.ui.pay.SignedInServerTestBase;
import com.quabeno.live.ui.subscription.SubscriptionActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A non-VIP over today's say-hi limit gets the upgrade dialog, which opens subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class VipGatesJobTest extends SignedInServerTestBase {

    @Test
    public void overTheSayHiLimitLeadsToTheSubscriptionScreen() throws Exception {
        // Preconditions from the base class: the signed-in user has type 1 and VIP status 0, which
        // the gate depends on.
        assertEquals(1, AppPrefs.getInstance().getUserInfo().getUserType());
        assertEquals(0, AppPrefs.getInstance().getUserInfo().getVipStatus());
        // The limit is 2 and the count is reset and then incremented twice, so 2 of 2 are used and
        // the next say-hi is over the limit.
        AppPrefs.getInstance().setSayHiUpperLimitFrequency(2);
        AppPrefs.getInstance().resetSayHiFrequencyToday();
        AppPrefs.getInstance().incrementSayHiFrequencyToday();
        AppPrefs.getInstance().incrementSayHiFrequencyToday();
        BackendState.User bob = SeedUsers.add(server, "bob", 2, "US", false);
        // ShowApp.start returns the started activity; the cast allows access to its fragment
        // manager.
        FragmentActivity details = (FragmentActivity) ShowApp.start(
                DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), bob.userId, 1000));
        // The profile's buttons work once it has loaded.
        ShowApp.waitUntil(() -> details.findViewById(R.id.cl_hi).hasOnClickListeners());

        ShowApp.tap(details.findViewById(R.id.cl_hi));
        // The dialog counts as shown only once its view exists, since the texts below are read
        // from that view.
        ShowApp.waitUntil(() -> details.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PayGuideDialog && f.getView() != null));
        PayGuideDialog upgrade = null;
        // The loop keeps the last PayGuideDialog found among the fragments.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayGuideDialog) {
                upgrade = (PayGuideDialog) f;
            }
        }
        assertNotNull(upgrade);
        // It tells what happened and what VIP gives.
        assertEquals("You have reached today's say-hi limit",
                ((TextView) upgrade.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Become VIP to say hi without a limit.",
                ((TextView) upgrade.getView().findViewById(R.id.tv_content)).getText().toString());
        ShowApp.tap(upgrade.getView().findViewById(R.id.tv_ok));
        // The shadow keeps the intent the dialog's button started, so the target class and extra
        // can be checked without launching it.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(SubscriptionActivity2.class.getName(), next.getComponent().getClassName());
        // getIntExtra's default of 0 makes a missing extra fail this check.
        assertEquals(6, next.getIntExtra("POSITION", 0));
    }
}
