/*
 * Checks daily check-in and task-award payouts against the signed-in user's server record (`me`),
 * which the base class provides. The first test calls the API directly. It reads the config,
 * checks in twice (the second attempt is refused), then claims the sign-in task's award twice (the
 * second claim is refused). It compares `me.balance` after each step. The second test does one
 * check-in through the screen and expects a balance of 10. The third test makes the user a VIP,
 * enters from the Me tab's row and flips a reward card. Its expected balance is the 10 from
 * check-in plus the number the card shows.
 */
package com.quabeno.live.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.TaskResponse;
import com.quabeno.live.network.bean.response.SignInConfigResponse;
import com.quabeno.live.ui.me.MeJobs;
import com.quabeno.live.ui.pay.SignedInServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Today's sign-in pays once; the sign-in task's award is claimed once. */
@RunWith(RobolectricTestRunner.class)
public class DailySignInJobTest extends SignedInServerTestBase {

    @Test
    public void signInPaysOnceAndTheTaskAwardIsClaimedOnce() {
        // blockingFirst turns each Rx call into a synchronous one, so the steps below happen
        // strictly in order.
        SignInConfigResponse config = ApiClient.getApi().requestCheckInConfig(nonce(), 1L).blockingFirst().getData();
        assertFalse(config.isSign());
        // The first calendar entry is what a first check-in pays, so it becomes the expected
        // balance for the next steps.
        int firstDay = config.getCheckinConfig().get(0).getAward();

        // The first check-in of the day reports day count 1.
        assertEquals(1, ApiClient.getApi().requestCheckInFinish(nonce(), 2L).blockingFirst().getData().getNday());
        assertEquals(firstDay, me.balance);
        // A second check-in on the same day answers with status 1005, and the next line shows the
        // balance is unchanged.
        assertEquals(1005, ApiClient.getApi().requestCheckInFinish(nonce(), 3L).blockingFirst().getStatus());
        assertEquals(firstDay, me.balance);
        assertTrue(ApiClient.getApi().requestCheckInConfig(nonce(), 4L).blockingFirst().getData().isSign());

        // The first task in the list is taken as the sign-in task. After the check-in its status
        // is expected to be 2.
        TaskResponse.TaskItem signInTask = ApiClient.getApi().taskList(nonce(), 5L).blockingFirst().getData().getTasks().get(0);
        assertEquals(2, signInTask.getStatus());
        int award = ApiClient.getApi().taskClaim(nonce(), 6L, signInTask.getId()).blockingFirst().getData().getAward();
        // The claim is added on top of the day's pay. For example, a first day of 10 plus an award
        // of 5 gives 15.
        assertEquals(firstDay + award, me.balance);
        // Claiming the same task again answers 1007, and so does a claim for task id 3.
        assertEquals(1007, ApiClient.getApi().taskClaim(nonce(), 7L, signInTask.getId()).blockingFirst().getStatus());
        assertEquals(1007, ApiClient.getApi().taskClaim(nonce(), 8L, 3).blockingFirst().getStatus());
    }

    @Test
    public void theSignInScreenSignsInOnce() throws Exception {
        DailySignInActivity screen = (DailySignInActivity) ShowApp.start(DailySignInActivity.createIntent(RuntimeEnvironment.getApplication()));
        // The screen shows the days once it has the sign-in config.
        ShowApp.waitUntil(() -> ((TextView) screen.findViewById(R.id.tv_days)).length() > 0);
        // Before any check-in it names the reward calendar's days, not days checked in.
        assertEquals("Rewards for 7 days of check-in", ((TextView) screen.findViewById(R.id.tv_days)).getText().toString());
        View button = screen.findViewById(R.id.signin_btn);
        ShowApp.tap(button);
        // The button stops taking clicks once the check-in answer is handled, so this is the
        // signal that the server has paid.
        ShowApp.waitUntil(() -> !button.isClickable());
        assertEquals(10, me.balance);
        assertFalse(button.isClickable());
    }

    /** A VIP opens sign-in from the Me row, signs in and turns a reward card, which pays its reward. */
    @Test
    public void aVipSignsInFromTheMeRowAndTurnsARewardCard() throws Exception {
        // The VIP flag is set on the server user. The refreshed user info is then stored locally
        // so that the Me tab shows the sign-in row checked below.
        me.vipStatus = 1;
        AppPrefs.getInstance().setUserInfo(ApiClient.getApi().userInfo(nonce(), 1L).blockingFirst().getData());
        View row = MeJobs.openMeTab().getView().findViewById(R.id.rl_signin);
        assertEquals(View.VISIBLE, row.getVisibility());
        FragmentActivity screen = (FragmentActivity) MeJobs.click(row);
        ShowApp.tap(screen.findViewById(R.id.signin_btn));
        // A one-element array lets the lambda below store the dialog it finds, because lambdas can
        // only capture effectively final locals.
        SignInRewardDialog[] cards = new SignInRewardDialog[1];
        // The wait needs both the fragment and its view, because the next taps go to views inside
        // the dialog.
        ShowApp.waitUntil(() -> (cards[0] = rewardDialog(screen)) != null && cards[0].getView() != null);
        ShowApp.tap(cards[0].getView().findViewById(R.id.signin_reward_one_for_iv));
        TextView reward = cards[0].getView().findViewById(R.id.signin_reward_dia_one_tv);
        View flip = cards[0].getView().findViewById(R.id.svg_free);
        // The flip animation is placed over the chosen card and the dialog is laid out again.
        ShowApp.waitUntil(() -> reward.length() > 0 && ((ViewGroup.MarginLayoutParams) flip.getLayoutParams()).topMargin > 0
                && !flip.isLayoutRequested());
        // The expected balance is 10 from the check-in plus the number shown on the flipped card.
        assertEquals(10 + Integer.parseInt(reward.getText().toString()), me.balance);
        ShowApp.tap(cards[0].getView().findViewById(R.id.signin_reward_close_iv));
        ShowApp.waitUntil(() -> rewardDialog(screen) == null);
    }

    /**
     * Looks one level down, in the child fragment manager of each top-level fragment, because the
     * reward dialog is shown there. It returns the first match, or null once the dialog is closed.
     */
    private static SignInRewardDialog rewardDialog(FragmentActivity screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof SignInRewardDialog) {
                    return (SignInRewardDialog) f;
                }
            }
        }
        return null;
    }
}
