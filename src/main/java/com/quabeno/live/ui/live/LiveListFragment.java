/*
 * Builds a tabbed pager of country feeds from the server's country list. initView wires the
 * refresh button and a VIP or gems animation button, then loadCountries shows a loading dialog and
 * requests the list. On success, each country adds a tab entry, a title in countryNames and a
 * CountryListFragment, and setupPager binds the pager and the tab layout to them. An error, a null
 * response, a non-200 status or an empty list hides the content and shows the refresh area.
 * Listeners on both sides keep the selected page and the selected tab in step.
 */
package com.quabeno.live.ui.live;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseLazyFragment;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.MainTabBinding;
import com.quabeno.live.helper.StringResourceLookup;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.CountryInfo;
import com.quabeno.live.ui.message.TabEntity;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.ui.wallets.WalletsActivity;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.widget.LoadingDialog;
import com.quabeno.stats.analytics.tracker.AnalyticsTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 明星列表
 */
public class LiveListFragment extends BaseLazyFragment<MainTabBinding> {


    /**
     * Filled in the same loop as tabItems and countryNames, so index i in each list refers to the
     * same country. The pager adapter reads this list directly.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();
    /**
     * Source of the pager titles, the tab layout labels and the country value in tab-click
     * analytics.
     */
    private List<String> countryNames = new ArrayList<>();

    /**
     * Generic labels indexed by position. The pager adapter takes its titles from countryNames,
     * so the length of this array does not limit the number of country pages.
     */
    private String[] tabTitles = new String[]{
            "Online",
            "Active",
            "Online",
            "Active",
            "Online",
            "Active",
            "Active",
            "Active",
            "Active",
            "Active"
    };

    /**
     * Holds the country request until its result or error has been handled.
     */
    private io.reactivex.disposables.Disposable requestDisposable;
    /**
     * Created lazily and reused. loadCountries checks whether it is showing to avoid overlapping
     * requests.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment;
    }


    @Override
    protected void initView(View view) {
        binding.tvRefresh.setOnClickListener(this::onRefreshClick);

        // Users without VIP status 1 see the VIP animation; VIP users see the gems animation.
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() != 1) {
            SvgaLoader.loadSvgaFromAssets("hot_vip.svga", binding.svgVip);
        } else {
            SvgaLoader.loadSvgaFromAssets("hot_get_gems.svga", binding.svgVip);
        }

        binding.svgVip.setOnClickListener(LiveListFragment::onHotClick);

        loadCountries();
    }

    private void onRefreshClick(View view) {
        tabItems.clear();
        fragments.clear();
        loadCountries();
    }

    /**
     * Users without VIP status 1 get click position 6 saved and a page pushed onto the navigation
     * stack, then the subscription screen opens. VIP users go to the wallet screen instead. Each
     * branch also sends analytics events. Only app-wide singletons and the application context are
     * used, so the method can be static.
     */
    private static void onHotClick(View view) {
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() != 1) {
            AppPrefs.getInstance().setLastClickVipPosition(6);
            NavigationStacks.getInstance().pushPage("vip_hot_button");
            SubscriptionActivity.start(SocialApplication.getInstance());
            MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_popup_show");
            MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_discovery_enter");
            AnalyticsTracker.getInstance().trackEvent("Hot_vip_button_click");
        } else {
            WalletsActivity.startWithType(SocialApplication.getInstance(), false);
            MobclickAgent.onEvent(SocialApplication.getInstance(), "hot_gems_click");
            AppsFlyerTracker.getInstance().trackEvent2("hot_gems_click");
            AnalyticsTracker.getInstance().trackEvent("hot_gems_click  ");
            NavigationStacks.getInstance().pushPage("gems_hot_vip_click");
        }
    }


    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
    }


    private void loadCountries() {
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog.newInstance(getChildFragmentManager());
        }

        // While the dialog is showing a request is already running, so a second tap returns
        // without starting another.
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.showLoading();

        requestDisposable = ApiClient.getInstance().requestLiveCountry(UUID.randomUUID().toString(),
                System.currentTimeMillis()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCountriesLoaded, this::onCountriesError);
    }

    private void onCountriesLoaded(BaseResponse<ArrayList<CountryInfo>> y1) throws Exception {

        if (CommonUtils.isNotNull(y1)) {
            // Only status 200 with a non-empty list builds pages; every other case shows the
            // refresh area.
            if (y1.getStatus() == 200) {
                if (y1.getData() != null && y1.getData().size() > 0) {

                    binding.llContent.setVisibility(View.VISIBLE);
                    binding.llRefresh.setVisibility(View.GONE);


                    for (int i = 0; i < y1.getData().size(); i++) {
                        CountryInfo countryInfo = y1.getData().get(i);

                        // The tab label falls back to the server's country name when there is no
                        // local region string. The pager title comes from countryNames, which
                        // holds this value.
                        String regionString = StringResourceLookup.getRegionString(countryInfo.getCountryCode());
                        if (TextUtils.isEmpty(regionString)) {
                            tabItems.add(new TabEntity(countryInfo.getCountryName()));
                            countryNames.add(countryInfo.getCountryName());
                        } else {
                            tabItems.add(new TabEntity(countryInfo.getCountryName()));
                            countryNames.add(regionString);
                        }
                        // The country code is passed as the fragment's nation name. Only the first
                        // country loads as soon as its view is created; the others wait until they
                        // become visible.
                        fragments.add(CountryListFragment.newInstance(countryInfo.getCountryCode(), (i == 0)));
                    }
                    setupPager();

                } else {
                    binding.llContent.setVisibility(View.GONE);
                    binding.llRefresh.setVisibility(View.VISIBLE);
                }
            } else {
                binding.llContent.setVisibility(View.GONE);
                binding.llRefresh.setVisibility(View.VISIBLE);
            }
        } else {
            binding.llContent.setVisibility(View.GONE);
            binding.llRefresh.setVisibility(View.VISIBLE);
        }
        // Dismissed on every path, allowing state loss, so dismissal does not throw after the
        // fragment's state has been saved.
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.disposeSafely(requestDisposable);
    }


    /**
     * A failed request shows the refresh area, closes the dialog and disposes the request.
     */
    private void onCountriesError(Throwable e1) throws Exception {
        binding.llContent.setVisibility(View.GONE);
        binding.llRefresh.setVisibility(View.VISIBLE);

        loadingDialog.dismissAllowingStateLoss();
        e1.printStackTrace();
        RxUtils.disposeSafely(requestDisposable);
    }


    private void setupPager() {
        // The pager is set up before the tab layout, because setViewPager needs its adapter in
        // place.
        binding.viewPager.setAdapter(new CountryPagerAdapter(getChildFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_slide");
                // Keeps the tab in step when the user swipes between pages.
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });

        List<String> titles = this.countryNames;
        String[] tls = titles.toArray(new String[titles.size()]);
        binding.viewPager.setCurrentItem(0);
        // With the limit set to the page count, every country fragment stays alive, so switching
        // tabs does not reload feeds.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setViewPager(binding.viewPager, tls);
        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager to the tapped tab and logs that tab's country name.
                binding.viewPager.setCurrentItem(position);

                Map<String, String> map = new HashMap<>();
                map.put("country", countryNames.get(position));

                MobclickAgent.onEvent(activity, "live_feed_tab_click", map);

            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        binding.tabLayout.setCurrentTab(0);

    }

    /**
     * Reads the outer fragments and countryNames lists directly, so its count and titles follow
     * whatever those lists hold.
     */
    private class CountryPagerAdapter extends FragmentPagerAdapter {

        CountryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return countryNames.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
