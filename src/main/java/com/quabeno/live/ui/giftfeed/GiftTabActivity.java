/*
 * Hosts two tabs over a ViewPager, received gifts and given gifts, each a fragment built for the
 * user passed in the launch intent. The tab bar and the pager listen to each other: selecting a
 * tab moves the pager, swiping the pager moves the tab indicator, and both start at position 0.
 * Tab titles come from string resources, replacing the English defaults, before they feed both the
 * tab entries and the pager titles.
 */
package com.quabeno.live.ui.giftfeed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.databinding.GiftTabBinding;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.ui.giftfeed.fragment.GiftReceiveFragment;
import com.quabeno.live.ui.giftfeed.fragment.GiftSendFragment;
import com.quabeno.live.ui.message.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * <p>gift</p>
 */

public class GiftTabActivity extends BaseActivity<GiftTabBinding> {

    /**
     * Index 0 is the received tab and index 1 the given tab; initTabs overwrites both with string
     * resources before use.
     */
    private String[] tabTitles = new String[]{"Gifts Received", "A gift to give"};
    /**
     * Built once in initTabs in the same order as tabTitles; the pager adapter serves these
     * instances directly.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    /**
     * Read from the "userInfo" extra and passed as is to both fragments; stays null when the
     * activity has no intent.
     */
    private DetailsResponse userInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.gift_tab_activity;
    }

    public static void start(Context context, DetailsResponse userInfo) {
        Intent intent = new Intent(context, GiftTabActivity.class).putExtra("userInfo", userInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            userInfo = (DetailsResponse) intent.getSerializableExtra("userInfo");
        }
        setTransparentStatusBar();
        initTabs();
        binding.fillImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void initTabs() {
        // The overwrites must happen before the loop so that the tab entries use the localized
        // text.
        tabTitles[0]=getString(R.string.gifts_received);
        tabTitles[1]=getString(R.string.a_gift_to_give);
        for (String tab : tabTitles) {
            tabItems.add(new TabEntity(tab));
        }
        // Fragment order must match title order, because a tab position is used as the pager
        // position.
        fragments.add(GiftReceiveFragment.newInstance(userInfo));
        fragments.add(GiftSendFragment.newInstance(userInfo));
        binding.tabLayout.setTabData(tabItems);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Syncs tab to pager; onPageSelected below syncs the other way.
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Both widgets are set to the first tab explicitly.
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.setCurrentTab(0);
    }


    /**
     * Serves the prebuilt fragments by position; the count follows the fragments list, so it is 2
     * after initTabs.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes into tabTitles, which holds positions 0 and 1.
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


    }
}
