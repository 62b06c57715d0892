/*
 * Shows a ranking screen whose tab order depends on the stored user. Role types 5 and 3 get the
 * heroes page first, other users with VIP status 1 get the charmers page first, and everyone else
 * gets no pages. initView fills the titles and fragments lists first, then builds the pager and
 * tab layout from them. Selecting a tab recolours the root layout to match that page's ranking.
 * The lists are built once, and the pager adapter serves those same fragment instances.
 */
package com.quabeno.live.ui.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.TabPageBaseBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity<TabPageBaseBinding> {
    /**
     * Runs parallel to titles: index i in both lists is the same page, and both lists are filled
     * only in updateSecureFlag.
     */
    ArrayList<Fragment> fragments;
    List<String> titles;

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Android rejects starting an activity from a non-Activity context, such as an application or
     * service context, without FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RankActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        // Must run before setupViewPager, which reads fragments.size() and the titles list and
        // would find them null otherwise.
        updateSecureFlag();
        setupViewPager();
    }

    private void updateSecureFlag() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Role types 5 and 3 see the heroes ranking first
        if (AppPrefs.getInstance().getUserInfo().getRoleType() == 5 || AppPrefs.getInstance().getUserInfo().getRoleType() == 3) {
            titles.add(getString(R.string.heros));
            titles.add(getString(R.string.charmers));
            fragments.add(new RankTabFragment2());
            fragments.add(new RankTabFragment());
        } else if (AppPrefs.getInstance().getUserInfo().getRoleType() != 5 && AppPrefs.getInstance().getUserInfo().getRoleType() != 3 && AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            titles.add(getString(R.string.charmers));
            titles.add(getString(R.string.heros));
            fragments.add(new RankTabFragment());
            fragments.add(new RankTabFragment2());
        }

        binding.imgBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void setupViewPager() {
        // A limit equal to the page count keeps every page's fragment alive while the user
        // switches tabs; with two pages the limit is 2.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Mirrors the order chosen in updateSecureFlag so the colour matches the page. For
                // role type 3, position 1 is the charmers page and gets the charmers colour, while
                // for a VIP user position 1 is the heroes page.
                if (AppPrefs.getInstance().getUserInfo().getRoleType() == 5 || AppPrefs.getInstance().getUserInfo().getRoleType() == 3) {
                    if (position == 0) {
                        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.color_rank_content_heros));
                    } else {
                        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.color_rank_content_charmers));
                    }
                } else {
                    if (position == 0) {
                        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.color_rank_content_charmers));
                    } else {
                        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.color_rank_content_heros));
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles share indexes with fragments, so both lists must keep the same length and
                // order.
                return titles.get(position);
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Called after setAdapter so the tabs are created from the adapter's page titles and
        // linked to the pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rank_activity;
    }
}
