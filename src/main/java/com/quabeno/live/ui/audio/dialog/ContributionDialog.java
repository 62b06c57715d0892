/*
 * Shows a two-tab contribution ranking for one room, with a daily page and a weekly page. The
 * caller creates it with newInstance, which stores the room id in the arguments, may set a
 * listener, and then calls build to show it. onViewCreated reads the room id back, builds the tab
 * entities and the child fragments, and hands both the room id and the listener to each page
 * fragment. The tab strip and the ViewPager are kept on the same page through a listener on each
 * side.
 */
package com.quabeno.live.ui.audio.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.databinding.TabPagerBaseBinding;
import com.quabeno.live.ui.audio.fragment.DailyContributeFragment;
import com.quabeno.live.ui.audio.fragment.WeeklyContributeFragment;
import com.quabeno.live.ui.message.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ContributionDialog extends BaseDialogFragment<TabPagerBaseBinding> {


    /**
     * The dialog hands this to both page fragments while the view is being created, so it must be
     * set before then; the pages receive whatever value the field holds at that moment.
     */
    private ContributionDialog.OnContributionSelectListener listener;
    private long roomId;

    /**
     * Callback for picking a user from either ranking page; this dialog only passes it on and
     * never calls it itself.
     */
    public static interface OnContributionSelectListener {
        public abstract void onUserSelected(long t, String nickname);
        public abstract void onUserSelectedWithExtra(long t, String nickname, String extra);
    }

    public void setListener(ContributionDialog.OnContributionSelectListener listener) {
        this.listener = listener;
    }

    public static ContributionDialog newInstance(FragmentManager fragmentManager, long roomId) {
        ContributionDialog dialog = new ContributionDialog();
        dialog.setFragmentManager(fragmentManager);
        Bundle bundle = new Bundle();
        // This key must match the one read in onViewCreated; if the argument is missing, getLong
        // returns 0 as roomId.
        bundle.putLong("intent_room_id", roomId);
        dialog.setArguments(bundle);

        return dialog;
    }

    public ContributionDialog build() {
        showSafely(fragmentManager);
        return this;
    }

    /*************************** Tab Start *****************************/

    private int currentTab = 1;

    /**
     * Placeholder titles. onViewCreated overwrites both entries with the localized daily and
     * weekly strings before anything reads them, and the array length fixes the tab count at two.
     */
    private String[] tabTitles = new String[] { "Online", "Active"};
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();




    /*************************** Tab End *****************************/


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            roomId = arguments.getLong("intent_room_id");
        }

        tabTitles[0] = getString(R.string.audio_daily);
        tabTitles[1] = getString(R.string.audio_weekly );

        // Entities are built from the titles in order, so index 0 is daily and index 1 is weekly,
        // which matches the order of tabFragments below.
        for (String title : tabTitles) {
            tabEntities.add(new TabEntity(title));
        }

        tabFragments.add(DailyContributeFragment.newInstance(roomId).setListener(listener));
        tabFragments.add(WeeklyContributeFragment.newInstance(roomId).setListener(listener));

        binding.tabLayout.setTabData(tabEntities);
        // Selecting a tab moves the pager, and the page listener below selects the tab after a
        // swipe, so both always point at the same index.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        binding.viewPager.setAdapter(new ContributionPagerAdapter(getChildFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The dialog opens on the daily page.
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_contribtion_dialog;
    }

    /**
     * Serves the ready-made fragments by position. The page count comes from tabFragments and the
     * titles come from tabTitles, so the two must stay the same length.
     */
    private class ContributionPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public ContributionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }
    }
}
