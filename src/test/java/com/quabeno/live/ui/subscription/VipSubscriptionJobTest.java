/*
 * Walks through the VIP subscription screen's two payment channels against the local backend,
 * using the signed-in server user `me` from the base class. The first test waits for the Google
 * Play plan list and chooses the week plan. It then switches to the gems page and tries to buy
 * with one gem too few, which brings up a dialog and changes nothing. With enough gems the
 * purchase turns VIP on, charges the plan's price and closes the screen. The second test starts
 * the app from the launcher so that both channel answers are cached. It then checks the page
 * titles and the month plan's per-month price and saving.
 */
package com.quabeno.live.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.GemCachePrefs;
import com.quabeno.live.config.VipCachePrefs;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.pay.SignedInServerTestBase;
import com.quabeno.live.ui.subscription.fragment.SubscriptionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plans are shown; VIP paid with gems is refused when short and turns on when paid. */
@RunWith(RobolectricTestRunner.class)
public class VipSubscriptionJobTest extends SignedInServerTestBase {

    @Test
    public void plansAreShownAndVipPaidWithGemsNeedsEnoughGems() throws Exception {
        // start launches the screen from the application context; the started intent is then
        // picked up and the activity created from it.
        SubscriptionActivity.start(RuntimeEnvironment.getApplication());
        FragmentActivity vip = (FragmentActivity) ShowApp.start(ShowApp.waitForNextStarted());
        ViewPager channels = vip.findViewById(R.id.pay_view_pager);
        // The wait needs the first page and more than one plan row, because row 1 is read below.
        ShowApp.waitUntil(() -> channels.getChildCount() > 0
                && ((RecyclerView) channels.getChildAt(0).findViewById(R.id.recycler)).getChildCount() > 1);
        // The pager has two pages, Google Play and gems, and the first page lists three plans.
        assertEquals(2, channels.getAdapter().getCount());
        RecyclerView googlePlans = channels.getChildAt(0).findViewById(R.id.recycler);
        assertEquals(3, googlePlans.getAdapter().getItemCount());
        assertEquals("$14.99", ((TextView) googlePlans.getChildAt(1).findViewById(R.id.tv_total)).getText().toString());
        // A plan card, days and price, takes a touch on the screen: the week plan is chosen.
        ShowApp.tap(googlePlans.getChildAt(0));
        // The Google Play page is the SubscriptionFragment with fromType 1. The tap counts as done
        // once its selected product has a 7-day cycle.
        ShowApp.waitUntil(() -> vip.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SubscriptionFragment
                && ((SubscriptionFragment) f).getFromType() == 1 && ((SubscriptionFragment) f).getSelectedProduct() != null
                && ((SubscriptionFragment) f).getSelectedProduct().getCycle() == 7));

        // The gems channel; its hot plan (a month, 1500 gems) is chosen.
        ShowApp.tap(((SmartTabLayout) vip.findViewById(R.id.tab_layout)).getTabAt(1));
        // Continue is tapped only once the gems page (fromType 10) is active and has a selected
        // product.
        ShowApp.waitUntil(() -> vip.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SubscriptionFragment
                && ((SubscriptionFragment) f).getFromType() == 10 && ((SubscriptionFragment) f).isActive()
                && ((SubscriptionFragment) f).getSelectedProduct() != null));
        // 1499 is one gem under the month plan's 1500. The tap must bring up a dialog and leave
        // both vipStatus and the balance as they are.
        me.balance = 1499;
        ShowApp.tap(vip.findViewById(R.id.cl_continue));
        ShowApp.waitUntil(() -> dialog(vip) != null);
        CustomDialog more = dialog(vip);
        assertNotNull(more);
        assertEquals(0, me.vipStatus);
        assertEquals(1499, me.balance);
        ShowApp.tap(more.getView().findViewById(R.id.tv_cancel));
        // dialog() only counts fragments that are still added, so after cancel it returns null.
        ShowApp.waitUntil(() -> dialog(vip) == null);
        assertNull(dialog(vip));

        // With 1600 gems the 1500 plan is paid: 1600 − 1500 = 100 remain and vipStatus becomes 1.
        me.balance = 1600;
        ShowApp.tap(vip.findViewById(R.id.cl_continue));
        ShowApp.waitUntil(vip::isFinishing);
        assertEquals(1, me.vipStatus);
        assertEquals(100, me.balance);
        assertTrue(vip.isFinishing());
    }

    /** A first visit after the launcher shows the VIP channels, not the gems ones. */
    @Test
    public void theFirstVisitShowsTheVipChannels() throws Exception {
        // Starting from the launcher makes the app fetch and cache both channel lists, which the
        // waits below depend on.
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        // Both channel answers are in once the products of a channel only each of them names are.
        ShowApp.waitUntil(() -> GemCachePrefs.getInstance().getGemCache(2) != null
                && VipCachePrefs.getInstance().getVipCache(10) != null);
        // The second cached gem channel is named PayPal.
        assertEquals("PayPal", GemCachePrefs.getInstance().getGemChannelCache().get(1).getChannelName());

        SubscriptionActivity.start(RuntimeEnvironment.getApplication());
        FragmentActivity vip = (FragmentActivity) ShowApp.start(ShowApp.waitForNextStarted());
        ViewPager channels = vip.findViewById(R.id.pay_view_pager);
        assertEquals(2, channels.getAdapter().getCount());
        assertEquals("Google Play", channels.getAdapter().getPageTitle(0));
        assertEquals("Gems", channels.getAdapter().getPageTitle(1));
        // The month plan's row shows its price per month and its saving on the week plan.
        RecyclerView gemPlans = channels.getChildAt(1).findViewById(R.id.recycler);
        ShowApp.waitUntil(() -> gemPlans.getChildCount() > 1);
        View month = gemPlans.getChildAt(1);
        assertEquals("$14.99/month", ((TextView) month.findViewById(R.id.tv_mean_months)).getText().toString());
        assertEquals("Save 30%", ((TextView) month.findViewById(R.id.tv_save)).getText().toString());
    }

    /**
     * Returns the first CustomDialog that is still added to the activity's own fragment manager,
     * or null if there is none.
     */
    private static CustomDialog dialog(FragmentActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomDialog && f.isAdded()) {
                return (CustomDialog) f;
            }
        }
        return null;
    }
}
