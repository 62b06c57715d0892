/*
 * Builds the five tab pages and their tab buttons once in initView, then keeps pager and buttons
 * in step through selectTab, which every tab click and every "type" extra goes through. Later
 * intents reach onNewIntent because of the flags homeIntent sets; a start type of 1 there
 * recreates the activity, because the home page can only be chosen in initView. Two EventBus
 * handlers run on the main thread: call events open the caller's call screen, and the
 * "SHOW_ANCHOR_DIALOG" string fetches recommended hosts. The static flags are shared with other
 * screens through the class rather than an instance.
 */
package com.quabeno.live.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.PageAdapter;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.HomeTabsBinding;
import com.quabeno.live.helper.AnchorInviteHelper;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.network.bean.UserProfile2;
import com.quabeno.live.ui.anchor.AnchorRecommendDialog;
import com.quabeno.live.ui.dialog.PermissionDialog;
import com.quabeno.live.ui.home.ImCallEvent;
import com.quabeno.live.ui.home.heart.HeartBeatFragment;
import com.quabeno.live.ui.home.hot.HotTabFragment;
import com.quabeno.live.ui.home.hot.MeFragment;
import com.quabeno.live.ui.home.hot.MessageFragment;
import com.quabeno.live.ui.home.hot.NearbyFragment;
import com.quabeno.live.ui.live.LiveListFragment;
import com.quabeno.live.widget.CustomNavTab;
import com.quabeno.live.zego.ui.VideoCallActivity;
import com.quabeno.live.zego.ui.VoiceCallActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home screen: five bottom tabs (home feed, live, heart-beat match, messages, me) over a pager
 * that does not slide. It opens the call screen for every {@link ImCallEvent} the call buttons post.
 * Started with a "type" ("chat", "like", "live", "me_audio") it opens that tab; with start type 1
 * its home tab shows the nearby users instead of the feed.
 */
public class HomeActivity extends BaseActivity<HomeTabsBinding> {

    /**
     * Each constant is both a pager page index and an index into tabs, so the order of the pages
     * and tabs lists in initView must stay the same as these values.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_LIVE = 1;
    public static final int TAB_HEART = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_ME = 4;

    /** True while this screen is in front. */
    public static boolean homeForeground;
    /** True while a profile's live-video invitation shows, so no other invitation pops up. */
    public static boolean inviteDialogShowing;

    /**
     * Filled in initView; selectTab reads it, so selectTab must not run before initView.
     */
    private List<CustomNavTab> tabs;
    /**
     * The last recommendation dialog shown; onShowAnchorDialog checks it so a second request is
     * not made while one is still showing.
     */
    private AnchorRecommendDialog anchorDialog;

    /** Opens home as the only screen of the task (after login, registration or a language change). */
    public static void start2(Context context) {
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, which
        // is why both are set.
        context.startActivity(new Intent(context, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Start type 1 shows the nearby users on the home tab. */
    public static Intent startWithStartType(Context context, int startType) {
        return homeIntent(context).putExtra("start_type", startType);
    }

    /** "chat" and "like" open the messages tab, "live" the live tab, "me_audio" the me tab. */
    public static Intent startWithType(Context context, String type) {
        return homeIntent(context).putExtra("type", type);
    }

    private static Intent homeIntent(Context context) {
        // With CLEAR_TOP and SINGLE_TOP, a home already in the task has the screens above it
        // closed and gets the intent through onNewIntent instead of being recreated.
        return new Intent(context, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, so only an explicit 1 puts NearbyFragment in the first page.
        Fragment home = getIntent().getIntExtra("start_type", 0) == 1 ? new NearbyFragment() : new HotTabFragment();
        List<Fragment> pages = Arrays.asList(home, new LiveListFragment(), new HeartBeatFragment(),
                new MessageFragment(), new MeFragment());
        // The offscreen limit equals the page count, so all five fragments stay alive and
        // switching tabs never recreates them.
        binding.viewPager.setOffscreenPageLimit(pages.size());
        binding.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), pages));

        // Index i ties together a tab button, its title and its page, so these three lists must
        // keep the same order.
        tabs = Arrays.asList(binding.homeTab, binding.liveTab, binding.heartTab, binding.msgTab, binding.meTab);
        int[] titles = {R.string.home_tab_hot, R.string.home_tab_live, R.string.home_tab_heart,
                R.string.home_tab_message, R.string.home_tab_me};
        for (int i = 0; i < tabs.size(); i++) {
            TextView title = new TextView(this);
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            tabs.get(i).addView(title);
            // A copy of i is taken because the lambda can only capture an effectively final
            // variable.
            int position = i;
            tabs.get(i).setOnClickListener(v -> selectTab(position));
        }
        // A null or unknown type maps to TAB_HOME, so a plain start opens the home tab.
        selectTab(tabOfType(getIntent().getStringExtra("type")));
        if (AppPrefs.getInstance().isShowPermissionDialog()) {
            PermissionDialog.newInstance(getSupportFragmentManager()).showDialog();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // All extras, including any type, are copied to the new intent, so the recreated screen
        // also opens the tab that was asked for.
        if (intent.getIntExtra("start_type", 0) == 1) {
            // The home page is chosen once, in initView: a new home shows nearby, as a fresh one does.
            startActivity(new Intent(this, HomeActivity.class).putExtras(intent));
            finish();
            return;
        }
        String type = intent.getStringExtra("type");
        // Without a type the current tab is kept, unlike initView, where a missing type falls back
        // to the home tab.
        if (type != null) {
            selectTab(tabOfType(type));
        }
    }

    /**
     * Matching is exact and case-sensitive; a null type is safe because each literal is the
     * receiver of equals.
     */
    private static int tabOfType(String type) {
        if ("chat".equals(type) || "like".equals(type)) {
            return TAB_MESSAGE;
        } else if ("live".equals(type)) {
            return TAB_LIVE;
        } else if ("me_audio".equals(type)) {
            return TAB_ME;
        }
        return TAB_HOME;
    }

    /** Shows the page of the tab at position (TAB_HOME ... TAB_ME). */
    public void selectTab(int position) {
        // Passing false makes the pager jump to the page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);
        // Only the tab whose index equals position is marked selected; every other tab is cleared.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }

    /** A guide step for the me tab (e.g. "EVENT_GUIDE_LIVE_REPORT"): the me tab opens and gets it. */
    public void onGuideEvent(String event) {
        // The me tab is made current before the event is posted. The event is a plain String, so
        // every String subscriber gets it, including onShowAnchorDialog, which ignores any value
        // but its own.
        selectTab(TAB_ME);
        EventBus.getDefault().post(event);
    }

    /** A call button was pressed: type 1 opens a voice call, any other a video call, as the caller. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(ImCallEvent event) {
        // The same trailing arguments, false and 0, go to both call screens; only the screen class
        // depends on the type.
        FeedUserInfo peer = toFeedUser(event.getTargetUser());
        if (event.getType() == IMMediaCallType.VOICE.value()) {
            VoiceCallActivity.start(this, peer, false, 0);
        } else {
            VideoCallActivity.launch(this, peer, false, 0);
        }
    }

    private static FeedUserInfo toFeedUser(UserInfo user) {
        FeedUserInfo peer = new FeedUserInfo();
        peer.setUserId(user.getUserId());
        peer.setUserName(user.getNickname());
        peer.setAvatar(user.getAvatar());
        String age = user.getAge();
        // Empty or non-numeric ages become 0, so "25" gives 25 and "25y" gives 0. The empty check
        // is needed because TextUtils.isDigitsOnly returns true for "", and Integer.parseInt would
        // throw on it.
        peer.setAge(TextUtils.isEmpty(age) || !TextUtils.isDigitsOnly(age) ? 0 : Integer.parseInt(age));
        peer.setCountry(user.getCountry());
        peer.setNationalFlag(user.getCountryIcon());
        return peer;
    }

    /** Leaving a chat or a profile ("SHOW_ANCHOR_DIALOG") offers the recommended hosts, if any. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAnchorDialog(String event) {
        // Every String posted on the bus arrives here, so any other value is ignored; a dialog
        // that is still showing also stops a new request, so dialogs do not stack.
        if (!"SHOW_ANCHOR_DIALOG".equals(event) || (anchorDialog != null && anchorDialog.isDialogShowing())) {
            return;
        }
        AnchorInviteHelper.getInstance().requestInvite(new AnchorInviteHelper.InviteCallback() {
            @Override
            public void onSuccess(ArrayList<UserProfile2> list) {
                // The callback can come after the screen starts finishing, and no dialog is shown
                // then.
                if (!isFinishing()) {
                    anchorDialog = AnchorRecommendDialog.newInstance(getSupportFragmentManager(), list);
                    anchorDialog.showDialog();
                }
            }

            @Override
            public void onFailure(int status) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume and cleared before super.onPause, so the flag is only true
        // while the screen is fully resumed.
        homeForeground = true;
    }

    @Override
    protected void onPause() {
        homeForeground = false;
        super.onPause();
    }
}
