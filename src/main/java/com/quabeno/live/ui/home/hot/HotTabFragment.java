package com.quabeno.live.ui.home.hot;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseLazyFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.NoticeBarBinding;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.helper.VipPopupHelper;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.CountryResponse;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.home.dialog.CountryDialog;
import com.quabeno.live.ui.message.TabEntity;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.AppInfoUtils;
import com.quabeno.live.util.LocationUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.stats.analytics.tracker.AnalyticsTracker;
import com.cloud.im.MessageListener;
import com.cloud.im.MessageManager;
import com.flyco.tablayout.listener.CustomTabEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class HotTabFragment extends BaseLazyFragment<NoticeBarBinding> implements MessageListener {
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    private Disposable disposable;
    private int currentTab = 0;
    private boolean msgTipsClosed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_tab;
    }


    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

    }

    @Override
    protected void initView(View rootView) {
        binding.imgLocation.setOnClickListener(this::showTabDialog);
        setupViewPager();

        binding.notifyContent.setOnClickListener(this::onMsgTipsClick);
        binding.imgClose.setOnClickListener(this::onMsgTipsClose);
        binding.tvTips.setSelected(true);
        MessageManager.getInstance().addMessageListener(this);
        onTotalUnreadCountChanged(MessageManager.getInstance().getTotalUnreadCount());
    }

    private void onMsgTipsClick(View view) {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).selectTab(HomeActivity.TAB_MESSAGE);
            Map<String, Object> map = buildStatsParams();
            AppsFlyerTracker.getInstance().trackEvent("home_msg_tips_click", map);
            AnalyticsTracker.getInstance().logEvent("home_msg_tips_click", map);
        }
    }

    private void onMsgTipsClose(View view) {
        binding.notifyContent.setVisibility(View.GONE);
        msgTipsClosed = true;
        Map<String, Object> map = buildStatsParams();
        AppsFlyerTracker.getInstance().trackEvent("home_msg_tips_close", map);
        AnalyticsTracker.getInstance().logEvent("home_msg_tips_close", map);
    }

    @Override
    public void onTotalUnreadCountChanged(int totalUnreadCount) {
        if (getActivity() == null) return;
        if ((!AppPrefs.getInstance().getConfigInfo().getIsOpenMessagebar())
                || (totalUnreadCount <= 0) || (msgTipsClosed)) {
            binding.notifyContent.setVisibility(View.GONE);
        } else {
            if (binding.notifyContent.getVisibility() != View.VISIBLE) {
                Map<String, Object> map = buildStatsParams();
                AppsFlyerTracker.getInstance().trackEvent("home_msg_tips_show", map);
                AnalyticsTracker.getInstance().logEvent("home_msg_tips_show", map);
            }
            String destText;
            if (totalUnreadCount > 99) {
                destText = "99+";
            } else {
                destText = Integer.toString(totalUnreadCount);
            }
            binding.tvTips.setText(getString(R.string.home_notify_tips, destText));
            binding.notifyContent.setVisibility(View.VISIBLE);
        }
    }

    private Map<String, Object> buildStatsParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AppPrefs.getInstance().getUserInfo().getUserId());
        map.put("app_id", AppInfoUtils.getAppId(getContext()));
        String campaignMethod = "organic";
        String campaign = AppPrefs.getInstance().getCampaign();
        if (TextUtils.isEmpty(campaign)) {
            campaignMethod = "organic";
        } else if (campaign.contains("install")) {
            campaignMethod = "install";
        } else if (campaign.contains("aeo")) {
            campaignMethod = "aeo";
        } else if (campaign.contains("vo")) {
            campaignMethod = "vo";
        }
        map.put("campaign_method", campaignMethod);
        map.put("country", LocationUtils.getCountryCode(SocialApplication.getInstance()).toUpperCase());
        return map;
    }

    private void setupViewPager() {
        ArrayList<CountryResponse> countryResponseList = AppPrefs.getInstance().getCountryList();
        if (countryResponseList != null && countryResponseList.size() > 0) {
            int i = 0;
            for (; i < countryResponseList.size(); ++i) {
                final CountryResponse countryResponse = countryResponseList.get(i);
                String regionString = StringResourceLookup.getRegionString(countryResponse.getCountryCode());
                if (TextUtils.isEmpty(regionString)) {
                    regionString = countryResponse.getEnglishName();
                }
                tabEntities.add(new TabEntity(regionString));
                fragments.add(HotFragment.newInstance(countryResponse.getCountryId(), i == 0, countryResponse.getOpen()));
            }
            if (tabEntities.size() > 0) {
                // Tab titles used by the pager adapter
                titles = new String[tabEntities.size()];
                for (i = 0; i < tabEntities.size(); ++i) {
                    CustomTabEntity tabEntity = tabEntities.get(i);
                    titles[i] = tabEntity.getTabTitle();
                }
            }
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            tabPagerAdapter.setFragments(fragments);
            binding.viewPager.setAdapter(tabPagerAdapter);
            binding.viewPager.setOffscreenPageLimit(fragments.size());
            binding.tabLayout.setViewPager(binding.viewPager);

            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    try {
                        if (!AppPrefs.getInstance().getCountryList().get(position).getOpen()) {
                            binding.viewPager.setCurrentItem(currentTab);
                            binding.viewPager.postDelayed(()->openSubscription(), 100);
                        } else {
                            currentTab = position;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                private void openSubscription() {
                    SubscriptionActivity.start(SocialApplication.getInstance(), 2);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageScrollStateChanged(int state) {}
            });
        } else {
            loadCountries();
        }
    }

    private void loadCountries() {
            disposable = ApiClient.getService().getCountryList(UUID.randomUUID().toString(), System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {onCountriesLoaded(response);}, error -> {onCountriesError(error);});
    }

    private void onCountriesLoaded(BaseResponse response) throws Exception {
        final ArrayList<CountryResponse> countryList = (ArrayList<CountryResponse>) response.getData();
        if (countryList != null && countryList.size() > 0) {
            AppPrefs.getInstance().setCountryList(countryList);
            setupViewPager();
        }
    }

    private void onCountriesError(Throwable error) throws Exception {
        RxUtils.disposeSafely(disposable);
    }

    private void showTabDialog(View view) {
        AtomicBoolean tabChanged = new AtomicBoolean(false);
        CountryDialog countryDialog = CountryDialog.showForCountry(getChildFragmentManager(), currentTab);
        countryDialog.setOnSelectListener(position -> {
           onTabSelected(tabChanged, position);
        });
        countryDialog.setDismissListener(dialog -> {
            onDialogDismiss(tabChanged, dialog);
        });
        countryDialog.attachCloseAction();
    }

    private void onTabSelected(AtomicBoolean tabChanged, int position) {
        if (currentTab != position) {
            tabChanged.set(true);
        }
        currentTab = position;
    }

    private void onDialogDismiss(AtomicBoolean tabChanged, DialogInterface dialog) {
        if (tabChanged.get()) {
            binding.viewPager.setCurrentItem(currentTab);
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        VipPopupHelper.getInstance().showNewUserVipPopup();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.disposeSafely(disposable);
        MessageManager.getInstance().removeMessageListener(this);
    }

    @Override
    public void onMessageEvent(String eventType) {
        super.onMessageEvent(eventType);

    }

    private class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String destTitle = titles[position];
            return  destTitle;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
