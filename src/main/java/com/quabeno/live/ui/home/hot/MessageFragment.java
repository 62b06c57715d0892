package com.quabeno.live.ui.home.hot;

import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseLazyFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.MessageFragmentBinding;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.message.ConversationListFragment;
import com.quabeno.live.ui.message.FollowMeFragment;
import com.quabeno.live.ui.message.LikeListFragment;
import com.quabeno.live.ui.message.TabEntity;
import com.quabeno.live.ui.message.dialog2.ConvMenuDialog;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.browser.BrowserLauncher;
import com.cloud.im.MessageManager;
import com.cloud.im.OnTotalUnreadCountListener;
import com.cloud.im.db.dao.ConversationDao;
import com.cloud.im.utils.ImLog;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Message tab that holds three pages, chat, I Like and Like Me, and keeps the chat tab's unread
 * badge up to date.
 */
public class MessageFragment extends BaseLazyFragment<MessageFragmentBinding> implements OnTotalUnreadCountListener {

    /**
     * The English titles are placeholders. They are replaced with localized strings in initView
     * before the tabs are built.
     */
    private String[] tabTitles = {"Chat", "I Like", "Like Me"};
    private int[] tabIcons = {R.drawable.im_badge, R.drawable.im_badge, R.drawable.im_badge};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private ConversationListFragment chatFragment;
    private LikeListFragment iLikeFragment;
    private FollowMeFragment likeMeFragment;

    private ArrayList<Fragment> pages = new ArrayList<>();

    private com.bigkoo.pickerview.view.OptionsPickerView<String> pickerView;
    private List<String> timeOptions;
    /**
     * Conversation age used by the clear action, in milliseconds, one hour by default. A negative
     * value means clear everything.
     */
    private int clearAgeMillis = 60 * 60 * 1000;

    @Override
    public void onTotalUnreadCountChanged(int count) {
        if (count > 0) {
            // The badge always goes on tab 0, the chat page. A count of zero or less hides it.
            binding.tabLayout.showMsg(0, count);
        } else {
            binding.tabLayout.hideMsg(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View view) {
        binding.imgRight.setOnClickListener(this::onOnlineServiceClick);
        binding.imgLeft.setOnClickListener(this::showClearDialog);
        binding.rootLayout.setOnTouchListener(this::onTouchTabBar);

        tabTitles[0] = getString(R.string.topic_2);
        tabTitles[1] = getString(R.string.tv_i_like);
        tabTitles[2] = getString(R.string.tv_like_me);

        chatFragment = ConversationListFragment.newInstance();
        iLikeFragment = LikeListFragment.newInstance();
        likeMeFragment = FollowMeFragment.newInstance();

        pages.add(chatFragment);
        pages.add(iLikeFragment);
        pages.add(likeMeFragment);

        // Titles and icons are paired by index, so both arrays must stay the same length as the
        // pages.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabIcons[i], tabIcons[i]));
        }

        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The first page is selected before the tab layout binds to the pager, so tab and page
        // start out matching.
        binding.viewPager.setCurrentItem(0); // reset to 0
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

        for (int i = 0; i < tabTitles.length; i++) {
            MsgView msgView = binding.tabLayout.getMsgView(i);
            msgView.setTextSize(2, 11F);
            msgView.setBackgroundColor(Color.parseColor("#FD5068"));
            msgView.setTextColor(Color.parseColor("#ffffff"));
        }

        // The badge is drawn once from the current total before listening, so it is right before
        // the first change arrives.
        onTotalUnreadCountChanged(MessageManager.getInstance().getTotalUnreadCount());
        MessageManager.getInstance().addUnreadCountListener(this);
    }

    private void onOnlineServiceClick(View v) {
        MobclickAgent.onEvent(activity, "online_cs");
        BrowserLauncher.getInstance().openUrl(getActivity(), "https://m.me/123456789012345");
    }

    private void showClearDialog(View v) {
        ConvMenuDialog cmd = ConvMenuDialog.newInstance(getChildFragmentManager()).initButtons();
        cmd.setPositiveListener(v1 -> {
            onTimeOptionClick(cmd, v1);
        });
        cmd.setNegativeListener(v1 -> {
            onClearAllClick(cmd, v1);
        });
    }

    private void onTimeOptionClick(ConvMenuDialog cmd, View v) {
        cmd.dismiss();
        showTimeOptions();
    }

    private void onClearAllClick(ConvMenuDialog cmd, View v) {
        cmd.dismiss();
        showClearUnreadDialog();
    }

    private boolean onTouchTabBar(View v, MotionEvent event) {
        // Touches on the tab bar are consumed while the chat list had a popup open. The touch only
        // dismisses the popup.
        return hasUnreadChat();
    }

    private void showTimeOptions() {
        // The option labels are built once. Their order must match the cases in
        // onTimeOptionSelected.
        if (timeOptions == null) {
            timeOptions = new ArrayList<>();
            timeOptions.add(String.format(getString(R.string.d_hour_or_older), 1));
            timeOptions.add(String.format(getString(R.string.d_day_or_older), 1));
            timeOptions.add(String.format(getString(R.string.d_day_or_older), 3));
            timeOptions.add(getString(R.string.clean_all));
        }

        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), MessageFragment::onPickerEmpty)
                .setOptionsSelectChangeListener((opt1, opt2, opt3) -> onTimeOptionSelected(opt1, opt2, opt3))
                .setLayoutRes(R.layout.pickerview_custom_option, this::bindPickerButtons)
                .setLabels("", "", "")
                .isRestoreItem(false).setCyclic(false, false, false).setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true).isDialog(true)
                .isAlphaGradient(true)
                .build();
        if (pickerView.getDialog() != null && pickerView.getDialog().getWindow() != null) {
            Window window = pickerView.getDialog().getWindow();
            window.setWindowAnimations(R.style.popupwindow_anim_style);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // The picker dialog is stretched to the full screen width and pinned to the bottom,
            // with its side margins removed below.
            wlp.width = DisplayUtils.getScreenWidth();
            window.setAttributes(wlp);
        }

        if (pickerView.getDialogContainerLayout() != null) {
            ViewGroup.LayoutParams lp = pickerView.getDialogContainerLayout().getLayoutParams();
            if (lp instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lp).leftMargin = 0;
                ((FrameLayout.LayoutParams) lp).rightMargin = 0;
            }
        }

        pickerView.setPicker(timeOptions);
        pickerView.setKeyBackCancelable(true);
        pickerView.show();
    }

    private static void onPickerEmpty(int opt1, int opt2, int opt3, View v) {
    }

    private void onTimeOptionSelected(int option, int option2, int option3) {
        // Option indexes map to ages of 1 hour, 1 day, 3 days, or -1 for all. Any other index
        // keeps the previous age.
        switch (option) {
            case 0:
                clearAgeMillis = 3600 * 1000;
                break;
            case 1:
                clearAgeMillis = 24 * 3600 * 1000;
                break;
            case 2:
                clearAgeMillis = 72 * 3600 * 1000;
                break;
            case 3:
                clearAgeMillis = -1;
                break;
        }
    }

    private void bindPickerButtons(View v) {
        v.findViewById(R.id.cancel).setOnClickListener(this::onPickerCancel);
        v.findViewById(R.id.confirm).setOnClickListener(this::onPickerConfirm);
    }

    private void onPickerCancel(View v) {
        pickerView.dismiss();
    }

    private void onPickerConfirm(View v) {
        // The unread total is read again after deleting, so the badge reflects only the
        // conversations that remain.
        pickerView.dismiss();
        // a negative age means every conversation is removed
        if (clearAgeMillis < 0) {
            ConversationDao.getInstance().deleteAll();
        } else {
            ConversationDao.getInstance().deleteOlderThan(clearAgeMillis);
        }
        if (chatFragment != null) {
            chatFragment.pauseList();
        }

        int countChat = ConversationDao.getInstance().getUnreadCount();
        MessageManager.getInstance().getUnreadNotifier().notifyUnreadCount(countChat, 0);
    }

    private void showClearUnreadDialog() {
        CustomDialog customDialog = CustomDialog.newInstance(getChildFragmentManager(),
                true, false,
                getString(R.string.clear_unread_title),
                getString(R.string.clear_unread_content),
                getString(R.string.yes_want),
                getString(R.string.tv_cancel));
        customDialog.setDefaultClickListener();
        customDialog.setCancelListener(v -> onConfirmCancel(customDialog, v));
        customDialog.setOkListener(v -> onConfirmYes(customDialog, v));
    }

    private static void onConfirmCancel(CustomDialog customDialog, View v) {
        customDialog.dismiss();
    }

    private void onConfirmYes(CustomDialog customDialog, View v) {
        customDialog.dismiss();
        // Page 0 is expected to be the chat list. The check keeps a different first page from
        // being cast.
        Fragment fragment = pages.get(0);
        if (fragment instanceof ConversationListFragment) {
            ((ConversationListFragment) fragment).resumeList();
        }
    }

    /**
     * Indexes outside the page count are ignored. Failures, such as a binding that is not ready,
     * are logged and not passed on.
     */
    public void goPage2(int pageIndex) {
        try {
            if (pageIndex < pages.size()) {
                binding.viewPager.setCurrentItem(pageIndex);
            }
        } catch (Exception e) {
            ImLog.log("chat goPage()", e.getMessage());
            e.printStackTrace();
        }
    }

    public boolean isChatting2() {
        try {
            int currentItem = binding.viewPager.getCurrentItem();
            return currentItem == 0;
        } catch (Exception e) {
            ImLog.log("chat isChatting()", e.getMessage());
            e.printStackTrace();
            // When the current page cannot be read, the user is assumed to be on the chat tab.
            return true;
        }
    }

    public void onRealResume2() {
        try {
            Fragment fragment = pages.get(binding.viewPager.getCurrentItem());
            if (fragment instanceof ConversationListFragment) {
                ((ConversationListFragment) fragment).checkPopups();
            }
        } catch (Exception e) {
            ImLog.log("chat onRealResume()", e.getMessage());
            e.printStackTrace();
        }
    }

    public boolean hasUnreadChat() {
        if (pages == null || pages.size() == 0) {
            return false;
        }
        Fragment fragment = pages.get(0);
        if (fragment instanceof ConversationListFragment) {
            ConversationListFragment chatList = (ConversationListFragment) fragment;
            return chatList.dismissListPopup();
        } else {
            return false;
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MobclickAgent.onEvent(SocialApplication.getInstance(), "tab_im");
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        if (chatFragment != null && chatFragment.isVisible()) {
            chatFragment.onLazyLoad();
        }

        if (iLikeFragment != null && iLikeFragment.isVisible()) {
            iLikeFragment.loadData(true);
        }

        if (chatFragment != null && chatFragment.isVisible()) {
            chatFragment.setVisibleToUser(true);
        }

        // The online service button shows only for VIP users whose user type is not 5.
        if (AppPrefs.getInstance().getUserInfo().getUserType() != 5
                && AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            binding.imgRight.setVisibility(View.VISIBLE);
        } else {
            binding.imgRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();

        if (chatFragment != null && chatFragment.isVisible()) {
            chatFragment.setVisibleToUser(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unread listener is removed here to match its registration in initView, so the
        // singleton does not keep this fragment alive.
        MessageManager.getInstance().removeUnreadCountListener(this);
    }

    /**
     * Serves the fragments from the shared pages list, so page count and order follow that list.
     */
    private class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }
}
