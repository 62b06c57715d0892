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

/**
 * The wallet: a gems tab (balance, buy gems per channel, free gems) and a diamonds tab (exchange
 * diamonds and gems). The "type" flag opens the diamonds tab first.
 */
public class WalletsActivity extends AppCompatActivity {
    private static final String EXTRA_DIAMONDS = "show_diamonds";

    public static Intent createIntent(Context context) {
        return createIntentWithType(context, false);
    }

    public static Intent createIntentWithType(Context context, boolean diamonds) {
        Intent intent = new Intent(context, WalletsActivity.class).putExtra(EXTRA_DIAMONDS, diamonds);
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
        pager.setId(R.id.wallet_pager);
        root.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        final String[] titles = {getString(R.string.title_gems), getString(R.string.title_diamonds)};
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new GemsWalletFragment() : new DiamondsWalletFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabs.setupWithViewPager(pager);
        pager.setCurrentItem(getIntent().getBooleanExtra(EXTRA_DIAMONDS, false) ? 1 : 0);
    }
}
