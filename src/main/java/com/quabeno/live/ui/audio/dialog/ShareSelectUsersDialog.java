/*
 * Lets the user pick recipients across three tabs, each backed by a child fragment that is given
 * this dialog. A tab strip and a ViewPager keep each other in step by listening to one another.
 * Picked ids live in a static set that selectUser and deselectUser update. updateSendButton shows
 * the count and enables sending only when at least one id is picked. The send tap goes to a
 * caller-supplied click listener, and dispatchUserSelection routes a user change to the fragment
 * at a given tab position.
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
import com.quabeno.live.databinding.TabSendBaseBinding;
import com.quabeno.live.ui.audio.fragment.ContactSelectFragment;
import com.quabeno.live.ui.audio.fragment.FollowFragment;
import com.quabeno.live.ui.audio.fragment.FollowMeFragment;
import com.quabeno.live.ui.message.TabEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ShareSelectUsersDialog extends BaseDialogFragment<TabSendBaseBinding> {
    // Picked user ids, kept in a static set shared by all instances.
    private static Set<Long> selectedUserIds = new HashSet();
    /**
     * The order defines tab positions: 0 is ContactSelectFragment, 1 is FollowMeFragment and 2 is
     * FollowFragment; both the pager and dispatchUserSelection index into this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList();
    private View.OnClickListener sendClickListener;
    /**
     * These values are placeholders that onViewCreated overwrites with localized strings; the
     * length must match the fragment count because getPageTitle indexes the array by pager
     * position.
     */
    private String[] titles = new String[]{"Chat", "Like Me", "I Like"};
    /**
     * Built from titles after they are localized, so the tab strip shows the same labels as
     * getPageTitle.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> topicEntities = new ArrayList();

    /**
     * Pages come straight from the fragments list; because that list is filled before setAdapter,
     * the count is 3 when the pager first asks.
     */
    private class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return ShareSelectUsersDialog.this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ShareSelectUsersDialog.this.titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) ShareSelectUsersDialog.this.fragments.get(position);
        }
    }

    public static ShareSelectUsersDialog newInstance(FragmentManager fragmentManager) {
        ShareSelectUsersDialog dialog = new ShareSelectUsersDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public ShareSelectUsersDialog show() {
        showSafely(this.fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Titles are replaced before the tab entities are made from them; swapping these steps
        // would show the English placeholders on the tabs.
        this.titles[0] = getString(R.string.topic_2);
        this.titles[1] = getString(R.string.tv_like_me);
        this.titles[2] = getString(R.string.tv_i_like);
        for (String title : this.titles) {
            this.topicEntities.add(new TabEntity(title));
        }
        this.fragments.add(ContactSelectFragment.newInstance().setSelector(this));
        this.fragments.add(FollowMeFragment.newInstance().setSelection(this));
        this.fragments.add(FollowFragment.newInstance().setSelection(this));
        this.binding.tabLayout.setTabData(this.topicEntities);
        // Tab taps move the pager, and reselecting a tab does nothing.
        this.binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ((TabSendBaseBinding) ShareSelectUsersDialog.this.binding).viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        this.binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        // Pager swipes move the tab highlight, which completes the two-way sync with the listener
        // above.
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((TabSendBaseBinding) ShareSelectUsersDialog.this.binding).tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the contacts tab, position 0.
        this.binding.viewPager.setCurrentItem(0);
        this.binding.sendButton.setOnClickListener(v -> {
            onSendClick(v);
        });
        // Sets the initial text and enabled state from the static set, which may already hold ids
        // from an earlier dialog because nothing in this class clears it.
        updateSendButton();
    }

    /**
     * The dialog itself does not send anything; without a listener the tap has no effect.
     */
    private void onSendClick(View v) {
        if (this.sendClickListener != null) {
            this.sendClickListener.onClick(v);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    /**
     * position selects from the fragments list: the contact tab is told the user changed, while
     * either follow tab removes that user's item. A position outside 0 to 2 throws
     * IndexOutOfBoundsException.
     */
    public void dispatchUserSelection(int position, long userId) {
        Fragment molde = (Fragment) this.fragments.get(position);
        if (molde instanceof ContactSelectFragment) {
            ((ContactSelectFragment) molde).notifyUserChanged(userId);
        } else if (molde instanceof FollowMeFragment) {
            ((FollowMeFragment) molde).removeItem(userId);
        } else if (molde instanceof FollowFragment) {
            ((FollowFragment) molde).removeItem(userId);
        }
    }

    public void updateSendButton() {
        // Example: with three ids picked, the text is the send string followed by " (3/9)";
        // Locale.ENGLISH keeps the digits ASCII on any device locale.
        this.binding.sendButton.setText(String.format(Locale.ENGLISH, "%s (%d/9)", new Object[]{getString(R.string.send), Integer.valueOf(selectedUserIds.size())}));
        // Sending is enabled only while at least one id is picked.
        if (selectedUserIds.size() > 0) {
            this.binding.sendButton.setEnabled(true);
        } else {
            this.binding.sendButton.setEnabled(false);
        }
    }

    public void setSendClickListener(View.OnClickListener listener) {
        this.sendClickListener = listener;
    }

    /**
     * Adding an id that is already present changes nothing because the set ignores duplicates; the
     * button is not refreshed here, so updateSendButton has to run to show the new count.
     */
    public static void selectUser(long userId) {
        selectedUserIds.add(Long.valueOf(userId));
    }

    /**
     * Removing an id that is not present is a no-op.
     */
    public static void deselectUser(long userId) {
        selectedUserIds.remove(Long.valueOf(userId));
    }

    public static boolean isUserSelected(long userId) {
        return selectedUserIds.contains(Long.valueOf(userId));
    }

    /**
     * Returns the live static set itself, so any change the caller makes affects every dialog
     * instance.
     */
    public static Set<Long> getSelectedUsers() {
        return selectedUserIds;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_select_users_dialog;
    }
}
