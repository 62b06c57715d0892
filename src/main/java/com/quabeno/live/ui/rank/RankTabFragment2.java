/*
 * Hosts the two ranking pages, daily and weekly, in a ViewPager with a tab strip above it.
 * initTabs must run first, because it builds the fragment list and the tab entries that
 * initViewPager hands to the pager and the tab strip. Each side follows the other: swiping selects
 * the matching tab, and tapping a tab moves the pager.
 */
package com.quabeno.live.ui.rank;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseLazyFragment;
import com.quabeno.live.databinding.TabPagerBinding2;
import com.quabeno.live.ui.message.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class RankTabFragment2 extends BaseLazyFragment<TabPagerBinding2> {
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * English defaults that initTabs replaces with localized strings before the tab entries are
     * built.
     */
    private String[] tabTitles = {"Daily", "Weekly"};
    ArrayList<Fragment> fragments;
    List<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.heros_rank_fragment;
    }

    @Override
    protected void initView(View view) {
        initTabs();
        initViewPager();
    }

    private void initTabs() {
        tabTitles[0] = getString(R.string.daily);
        tabTitles[1] = getString(R.string.weekly);
        fragments = new ArrayList<>();
        // The order of this list must match tabTitles, since tab index and page index are used
        // interchangeably.
        fragments.add(new RankDailyFragment());
        fragments.add(new RankListFragment2());

        for (String tTitle : tabTitles) {
            tabEntities.add(new TabEntity(tTitle));
        }
    }

    protected void initViewPager() {
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The off-screen limit equals the page count, so both ranking pages stay alive while the
        // user switches between them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instances created in initTabs instead of building new ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Opens on the daily page.
        binding.viewPager.setCurrentItem(0);
    }

}
