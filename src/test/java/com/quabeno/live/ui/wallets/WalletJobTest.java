/*
 * Exercises the wallet screen's two tabs against the local backend and the signed-in server user
 * `me` from the base class. The diamonds test switches the offer list's direction and confirms the
 * first offer twice. The first attempt fails for lack of diamonds and the second succeeds. It then
 * waits until both tab pages show the server's new balances. The gems test opens the second
 * channel page and draws frames until the pager has scrolled it into view. It then taps the first
 * pack and checks that the web view receives the checkout URL while the order and the balance stay
 * unpaid. Both tests find their pages through the fragment manager, because the pager creates
 * them.
 */
package com.quabeno.live.ui.wallets;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.base.common.web.WebViewActivity;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.OrderResponse;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.pay.SignedInServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A web pack of the gems tab opens its checkout link in the web view and stays unpaid (the gem
 * packs' web checkout); on the diamonds tab diamonds are exchanged for gems at the listed rate; a short
 * balance is refused; after an exchange both pages show the server's balances.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest extends SignedInServerTestBase {

    @Test
    public void diamondsAreExchangedForGems() throws Exception {
        // The flag is true here; the test then works on the diamonds page.
        WalletsActivity.startWithType(RuntimeEnvironment.getApplication(), true);
        FragmentActivity wallet = (FragmentActivity) ShowApp.start(ShowApp.waitForNextStarted());
        View page = diamondsPage(wallet).getView();
        RecyclerView offers = page.findViewById(R.id.recycler);
        ShowApp.waitUntil(() -> offers.getChildCount() > 0);
        // The switch turns the list from gems-for-diamonds to diamonds-for-gems: 100 diamonds for 50 gems first.
        ShowApp.tap(page.findViewById(R.id.img_exchange));
        // The wait needs a bound holder at position 0, so the first row already shows the switched
        // direction before it is tapped.
        ShowApp.waitUntil(() -> offers.findViewHolderForAdapterPosition(0) != null);

        // At this point the user has no diamonds. The exchange is refused with the get-more-gems
        // toast, and the gem balance stays 0.
        exchangeFirst(wallet, offers);
        assertEquals(wallet.getString(R.string.get_more_gems), toastText());
        assertEquals(0, me.balance);

        // 107 diamonds cover the 100-diamond offer: 107 − 100 = 7 diamonds are left and 0 + 50 =
        // 50 gems are gained.
        me.diamondBalance = 107;
        exchangeFirst(wallet, offers);
        assertEquals(wallet.getString(R.string.exchange_completed), toastText());
        assertEquals(7, me.diamondBalance);
        assertEquals(50, me.balance);
        // Both pages then show the balances the server holds, not the ones stored at sign-in.
        View gems = null;
        // If there is more than one GemsWalletFragment, the loop keeps the last one.
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof GemsWalletFragment) {
                gems = f.getView();
            }
        }
        TextView gemBalance = gems.findViewById(R.id.tv_coin);
        TextView diamondBalance = page.findViewById(R.id.tv_diamonds);
        // The text is compared with the server's values as strings, because both views show plain
        // numbers.
        ShowApp.waitUntil(() -> "50".equals(gemBalance.getText().toString()) && "7".equals(diamondBalance.getText().toString()));
    }

    @Test
    public void aWebPackOfTheGemsTabOpensItsCheckoutAndStaysUnpaid() throws Exception {
        WalletsActivity.start(RuntimeEnvironment.getApplication());
        FragmentActivity wallet = (FragmentActivity) ShowApp.start(ShowApp.waitForNextStarted());
        // The gems tab has a page per channel: Google Play, then the web checkout.
        SmartTabLayout tabs = wallet.findViewById(R.id.tab_layout);
        // The tab only exists once the channel list has loaded.
        ShowApp.waitUntil(() -> tabs.getTabAt(1) != null);
        ShowApp.tap(tabs.getTabAt(1));
        ViewPager channels = wallet.findViewById(R.id.pay_view_pager);
        // The second pager child and its list rows only exist after the tab tap and the pack list
        // has loaded.
        ShowApp.waitUntil(() -> channels.getChildCount() > 1 && ((RecyclerView) channels.getChildAt(1).findViewById(R.id.recycler)).getChildCount() > 0);
        RecyclerView packs = channels.getChildAt(1).findViewById(R.id.recycler);
        assertEquals("100", ((TextView) packs.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        // The pager slides to the tab's page over the frames a device draws (ViewPager.computeScroll
        // runs in draw); Robolectric draws none, so the test draws the screen until the page is in sight.
        View screen = wallet.getWindow().getDecorView();
        // A single bitmap the size of the window is reused for every frame the test draws.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        int[] at = new int[2];
        ShowApp.waitUntil(() -> {
            screen.draw(new Canvas(frame));
            packs.getChildAt(0).getLocationInWindow(at);
            // The page is in sight once the first pack lies fully inside the window's width. For
            // example, x = 40 and width 500 end at 540, which fits a 1080-wide window.
            return at[0] >= 0 && at[0] + packs.getChildAt(0).getWidth() <= screen.getWidth();
        });
        ShowApp.tap(packs.getChildAt(0));
        Intent web = ShowApp.waitForNextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // orderId=1 is the first order the fresh backend creates, which is the one this tap
        // placed.
        assertEquals(server.url() + "checkout?orderId=1", web.getStringExtra("url"));
        // The first entry on page 1 (20 per page) of the user's orders is checked. It stays at
        // status 1, and the balance stays 0, so opening the checkout paid nothing.
        OrderResponse order = ApiClient.getApi().getOrder(nonce(), 1L, 1, 20).blockingFirst().getData().get(0);
        assertEquals(1, order.getOrderStatus());
        assertEquals(0, me.balance);
    }

    /** Taps the first offer and confirms it. */
    private static void exchangeFirst(FragmentActivity wallet, RecyclerView offers) throws Exception {
        ShowApp.tap(offers.getChildAt(0));
        // The confirm dialog is a child of the diamonds page, not of the activity, so it is looked
        // for there.
        ShowApp.waitUntil(() -> diamondsPage(wallet).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CustomDialog && f.getView() != null));
        CustomDialog confirm = null;
        for (Fragment f : diamondsPage(wallet).getChildFragmentManager().getFragments()) {
            if (f instanceof CustomDialog) {
                confirm = (CustomDialog) f;
            }
        }
        // The toast count is taken before the confirm tap, so the wait only passes on a toast
        // shown after it.
        int toasts = ShadowToast.shownToastCount();
        ShowApp.tap(confirm.getView().findViewById(R.id.tv_ok));
        // The exchange is answered with a toast.
        ShowApp.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
    }

    /**
     * Returns the first DiamondsWalletFragment. If there is none it throws an AssertionError, so
     * the test fails with a clear message instead of a null.
     */
    private static DiamondsWalletFragment diamondsPage(FragmentActivity wallet) {
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiamondsWalletFragment) {
                return (DiamondsWalletFragment) f;
            }
        }
        throw new AssertionError("no diamonds page");
    }
}
