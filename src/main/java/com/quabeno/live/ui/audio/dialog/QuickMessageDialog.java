/*
 * Shows canned reply messages grouped into tabs that are fetched from the server. onViewCreated
 * starts the tab-list request. When it returns at least one tab, onTabsLoaded replaces the
 * placeholder titles with the server's names, and setupTabs builds one QuickMessageFragment per
 * tab, each given this dialog and its tab id, then links the pager and the tab strip. The caller's
 * OnQuickMessageClickListener is stored here and exposed through getListener; the dialog never
 * calls it itself. Any pending request is disposed on dismiss.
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
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.databinding.TabPagerBaseBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.ui.audio.fragment.QuickMessageFragment;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.network.bean.NoticeInfo;
import com.quabeno.live.network.bean.TabInfo;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.message.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QuickMessageDialog extends BaseDialogFragment<TabPagerBaseBinding> {


    private OnQuickMessageClickListener listener;

    /**
     * Placeholder titles used only until a non-empty tab list arrives; if the request fails or
     * returns nothing, no tabs or pages are built.
     */
    private String[] tabTitles = {"Greetings", "Interest", "Sexy", "Professional"};


    private Disposable disposable;
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public static QuickMessageDialog show(FragmentManager fragmentManager) {
        QuickMessageDialog dialog = new QuickMessageDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public QuickMessageDialog build() {
        showSafely(fragmentManager);
        return this;
    }

    public void setListener(OnQuickMessageClickListener listener) {
        this.listener = listener;
    }

    public OnQuickMessageClickListener getListener() {
        return listener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.close.setOnClickListener(this::onCloseClick);

        disposable = ApiClient
                .getInstance()
                .requestQuickTabList(UUID.randomUUID().toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTabsLoaded, this::onLoadError);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onTabsLoaded(BaseResponse<ArrayList<TabInfo>> baseResponse) throws Exception {
        if (CommonUtils.isNotEmptyCollection(baseResponse.getData())) {
            // Titles are rebuilt at the server's size, so tabTitles, tabEntities and tabFragments
            // each end up with one entry per server tab, in server order. Example: three tabs
            // returned give a three-element title array and three pages indexed 0 to 2.
            tabTitles = new String[baseResponse.getData().size()];

            TabInfo tab;
            for (int i = 0; i < baseResponse.getData().size(); i++) {
                tab = baseResponse.getData().get(i);
                tabTitles[i] = tab.tabName;
            }

            setupTabs(baseResponse.getData());
        }
        // Both the success path and the error path dispose the finished request's subscription.
        RxUtils.disposeSafely(disposable);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        RxUtils.disposeSafely(disposable);
    }

    private void setupTabs(List<TabInfo> tabInfo) {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
            // Each fragment receives the dialog itself and the tab id at the same index as its
            // title.
            tabFragments.add(QuickMessageFragment.newInstance(this, tabInfo.get(i).getTabId()));
        }

        binding.viewPager.setAdapter(new QuickMessagePagerAdapter(getChildFragmentManager()));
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
        // Keeping as many off-screen pages as there are tabs holds every page once it has been
        // created, so switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.viewPager.setCurrentItem(0);

        // The strip takes its titles from the adapter's getPageTitle. The select listener set
        // afterwards also moves the pager and records an analytics event with the tab's title.
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                Map<String, String> map = new HashMap<>();
                map.put("tab", tabTitles[position]);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "live_quick_reply_tab_click", map);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The request is disposed before the base dismissal runs, so a tab list that arrives late
        // is not applied.
        RxUtils.disposeSafely(disposable);
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.quick_message_dialog;
    }

    /**
     * Pages and titles come from the shared lists filled in setupTabs, which use the same index
     * for each tab.
     */
    private class QuickMessagePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public QuickMessagePagerAdapter(FragmentManager fm) {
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

    /**
     * The caller implements this to receive a chosen message and a platform value; the dialog only
     * stores it for its pages to reach.
     */
    public interface OnQuickMessageClickListener {
        void onClickQuickMessage(NoticeInfo msg, int platform);
    }
}
