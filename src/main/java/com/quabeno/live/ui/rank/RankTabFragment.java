/*
 * Shows two ranking pages in a ViewPager with a tab strip from the flyco tablayout library: the
 * daily list first, then RankFragment. Each side listens to the other, so swiping the pager moves
 * the selected tab and tapping a tab moves the pager. initTabs must run before initViewPager,
 * because the pager adapter and the tab data read the fragments and tabEntities that it builds.
 */
package com.quabeno.live.ui.rank;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseLazyFragment;
import com.quabeno.live.databinding.TabViewPagerBinding;
import com.quabeno.live.ui.message.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class RankTabFragment extends BaseLazyFragment<TabViewPagerBinding> {

    /**
     * Index 0 is RankListFragment and index 1 is RankFragment, matching the order of tabTitles.
     */
    ArrayList<Fragment> fragments;
    List<String> pageTitles;

    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * These defaults are replaced by the localized daily and weekly strings in initTabs.
     */
    private String[] tabTitles = new String[]{"Daily","Weekly"};


    @Override
    protected void initView(View view) {
        initTabs();
        initViewPager();
    }

    private void initTabs() {

        tabTitles[0] = getString(R.string.daily);
        tabTitles[1] = getString(R.string.weekly);

        fragments = new ArrayList<>();
        fragments.add(new RankListFragment());
        fragments.add(new RankFragment());

        // One tab entity is made per title, giving two tabs to match the two fragments.
        for (String title : tabTitles) {
            tabEntities.add(new TabEntity(title));
        }
    }

    protected void initViewPager() {

        // Page changes from swiping move the tab indicator to match.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrolled(int i, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }
        });

        binding.tabLayout.setTabData(tabEntities);
        // Tab taps move the pager. The pager's page listener then sets the same tab again.
        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens on the daily list.
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.charmers_rank_fragment;
    }
}
