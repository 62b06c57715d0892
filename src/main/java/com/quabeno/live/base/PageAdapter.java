/*
 * Serves a ViewPager's pages from a list the caller owns and keeps by reference; getItem is asked
 * only when the adapter first creates a page.
 */
package com.quabeno.live.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages a fixed list of fragments; only the current page is resumed. */
public class PageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public PageAdapter(@NonNull FragmentManager manager, @NonNull List<Fragment> fragments) {
        // With this behaviour, off-screen pages are capped at STARTED instead of getting
        // setUserVisibleHint, so BaseLazyFragment's onResume and onPause decide which page is
        // visible.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
