/*
 * A two-tab wallet screen built in code, with gems on the first tab and diamonds on the second.
 * onCreate builds tabs and a pager whose adapter makes the two pages and picks the first tab from
 * the intent flag. While the screen exists it listens on EventBus for an exchange event; it then
 * asks the server for the user's info, stores it in AppPrefs and pushes the new gem and diamond
 * balances into whichever pages are alive.
 */
package com.quabeno.live.ui.wallets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quabeno.live.R;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.util.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The wallet: a gems tab (balance, buy gems per channel, free gems) and a diamonds tab (exchange
 * diamonds and gems). The "type" flag opens the diamonds tab first. After an exchange both pages
 * show the balances the server now holds.
 */
public class WalletsActivity extends AppCompatActivity {
    /**
     * Boolean extra: true opens the diamonds tab first.
     */
    private static final String EXTRA_DIAMONDS = "show_diamonds";
    /**
     * The pending balance request, disposed when a new one starts or the screen is destroyed.
     */
    private Disposable balanceRequest;

    public static Intent createIntent(Context context) {
        return createIntentWithType(context, false);
    }

    public static Intent createIntentWithType(Context context, boolean diamonds) {
        Intent intent = new Intent(context, WalletsActivity.class).putExtra(EXTRA_DIAMONDS, diamonds);
        // A non-activity context can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static void startWithType(Context context, boolean diamonds) {
        context.startActivity(createIntentWithType(context, diamonds));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_wallet);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(this);
        ViewPager pager = new ViewPager(this);
        // The pager needs a fixed id: the fragment manager finds and restores its pages by the
        // container id.
        pager.setId(R.id.wallet_pager);
        root.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the pager take all height left under the tabs.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        final String[] titles = {getString(R.string.title_gems), getString(R.string.title_diamonds)};
        // Only the shown page is resumed; the other page, once made, stays in the started state.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager has no page for that position yet;
                // restored pages are reused.
                return position == 0 ? new GemsWalletFragment() : new DiamondsWalletFragment();
            }

            @Override
            public int getCount() {
                // Two titles, so two pages: position 0 gems, position 1 diamonds.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabs.setupWithViewPager(pager);
        // Flag true selects position 1, diamonds; false or missing selects position 0.
        pager.setCurrentItem(getIntent().getBooleanExtra(EXTRA_DIAMONDS, false) ? 1 : 0);
        // Paired with unregister in onDestroy, so events reach only a live screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        RxUtils.disposeSafely(balanceRequest);
        super.onDestroy();
    }

    /** The diamonds page posts this after an exchange: the balances are asked for again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Other String events are ignored.
        if ("EVENT_EXCHANGE_SUCCESS".equals(event)) {
            // A second exchange before the first reply cancels the older request, so only the
            // latest balances are applied.
            RxUtils.disposeSafely(balanceRequest);
            // On failure the stack trace is printed and the pages keep their old balances.
            balanceRequest = ApiClient.getApi().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onBalances, Throwable::printStackTrace);
        }
    }

    private void onBalances(BaseResponse<UserInfo> response) {
        // A non-200 status or empty data changes nothing.
        if (response.getStatus() != 200 || response.getData() == null) {
            return;
        }
        // Stored first, so other screens reading AppPrefs see the same balances as these pages.
        AppPrefs.getInstance().setUserInfo(response.getData());
        // Only pages already made are updated; a page made later is not sent this value.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof GemsWalletFragment) {
                ((GemsWalletFragment) page).updateBalance(response.getData().getGemBalance());
            } else if (page instanceof DiamondsWalletFragment) {
                ((DiamondsWalletFragment) page).updateBalance(response.getData().getDiamondBalance());
            }
        }
    }
}
