/*
 * Checks the nine-cell lucky wheel as the signed-in user of SignedInServerTestBase. The panel info
 * lists eight prizes. A spin is refused with 1004 until completedAds records a finished ad. After
 * that, the spin returns a prize id that indexes that list from 1, and the prize's reward lands on
 * the user's gems plus diamonds.
 */
package com.quabeno.live.ui.adsgetcoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.NineLuckyPanelInfo;
import com.quabeno.live.ui.pay.SignedInServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wheel shows its eight prizes; a spin needs a watched ad. */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelJobTest extends SignedInServerTestBase {

    @Test
    public void wheelShowsPrizesAndASpinNeedsAnAd() {
        NineLuckyPanelInfo info = ApiClient.getApi().requestNineLuckyPanelInfo(nonce(), 1L).blockingFirst().getData();
        assertEquals(8, info.getItem().size());
        assertTrue(info.isEnableDraw());
        assertEquals(1004, ApiClient.getApi().requestNineLuckyPanelReward(nonce(), 2L).blockingFirst().getStatus());
        // Gems and diamonds are summed because a prize may pay into either balance.
        assertEquals(0, me.balance + me.diamondBalance);

        server.state.completedAds.put(me.userId, 1);
        int prize = ApiClient.getApi().requestNineLuckyPanelReward(nonce(), 3L).blockingFirst().getData().getId();
        // Prize ids start at 1, so an id of 3 picks list index 2.
        NineLuckyPanelInfo.NineItem won = info.getItem().get(prize - 1);
        assertEquals(won.getReward(), me.balance + me.diamondBalance);
    }

    @Test
    public void theWheelScreenShowsThePrizesAroundTheAdButton() throws Exception {
        NineLuckyPanelActivity screen = (NineLuckyPanelActivity) ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), NineLuckyPanelActivity.class));
        RecyclerView cells = screen.findViewById(R.id.recycler);
        ShowApp.waitUntil(() -> cells.getAdapter().getItemCount() > 0);
        // Nine cells are shown: the eight prizes laid around one centre cell for the ad button.
        assertEquals(9, cells.getAdapter().getItemCount());
        // Only loading the screen must not pay anything out.
        assertEquals(0, me.balance + me.diamondBalance);
    }
}
