/*
 * Shows the gem balance and a tabbed pager of payment channel pages. initView starts a channel
 * load through the presenter and, when a cached channel list exists, builds the tabs from it
 * straight away. onPayChannelsLoaded writes each reply to the cache and builds the tabs from it
 * only when no cached list was used. setupTabs filters the channels and keeps tab items and pages
 * in the same order, which the inner pager adapter relies on for titles.
 */
package com.quabeno.live.ui.wallets;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.GemCachePrefs;
import com.quabeno.live.databinding.AbstractPayBinding;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.quabeno.live.ui.adsgetcoin.ADGetCoinActivity;
import com.quabeno.live.ui.pay.PayTabViews;
import com.quabeno.live.ui.pay.contract2.ProductContract;
import com.quabeno.live.ui.pay.gem.PayFragment;
import com.quabeno.live.ui.pay.order.PaymentConfigPresenter;
import com.quabeno.live.widget.tab.TabItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GemsWalletFragment extends BaseMvpFragment implements ProductContract.View2 {

    /**
     * Set when cached channels built the tabs, so the network reply then only updates the cache.
     */
    private boolean hasLocalData;
    /**
     * Tab items in page order; the pager adapter reads titles from it by position.
     */
    private List<TabItem> tabs;

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void initView(View view) {
        ((ProductContract.Presenter) presenter).loadPayChannels(1);
        ArrayList<PaymentConfigResponse.PaymentConfig> channels = GemCachePrefs.getInstance().getGemChannelCache();
        if (channels != null && channels.size() > 0) {
            hasLocalData = true;
            setupTabs(channels);
        }
        ((AbstractPayBinding) binding).tvCoin.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getGemBalance()));
        ((AbstractPayBinding) binding).tvEarnGems.setOnClickListener(v -> onEarnGemsClick(v));
    }

    private void onEarnGemsClick(View v) {
        // getActivity() is null once the fragment is detached, and the click then does nothing.
        if (getActivity() != null) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_gems_earn_gems");
            ADGetCoinActivity.start(getActivity());
        }
    }

    public void updateBalance(int balance) {
        // Does nothing while binding is null.
        if (binding != null) {
            ((AbstractPayBinding) binding).tvCoin.setText(String.valueOf(balance));
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
    }

    protected ProductContract.Presenter newPresenter() {
        return new PaymentConfigPresenter();
    }

    @Override
    public void onPayChannelsLoaded(BaseResponse<PaymentConfigResponse> response) {
        // A reply whose config list is null is ignored; an empty list is still cached, but
        // setupTabs returns early on it.
        if (response != null && response.getData().getConfigs() != null) {
            GemCachePrefs.getInstance().setGemChannelCache(response.getData().getConfigs());
            if (!hasLocalData) {
                setupTabs(response.getData().getConfigs());
            }
        }
    }

    private void setupTabs(ArrayList<PaymentConfigResponse.PaymentConfig> channels) {
        if (channels.size() == 0) {
            return;
        }
        // Both lists are rebuilt on each call, so the tabs field matches the pages of the newest
        // adapter.
        tabs = new ArrayList<>();
        ArrayList<Fragment> pages = new ArrayList<>();
        Set<String> sdkList = AppPrefs.getInstance().getPaySdkList();
        for (int i = 0; i < channels.size(); i++) {
            PaymentConfigResponse.PaymentConfig p = channels.get(i);
            // SDK channels are shown only when their type is in the local SDK list
            if (p.getInterfaceType() == 1 && !sdkList.contains(String.valueOf(p.getChannelType()))) {
                continue;
            }
            // Channel type 10 never gets a page, whatever its interface type.
            if (p.getChannelType() == 10) {
                continue;
            }
            String channelName = p.getChannelName();
            // Page and tab item are added in the same pass, so index i in pages matches index i in
            // tabs.
            pages.add(PayFragment.newInstance(p.getChannelType(), channelName, "gems_me_wallet"));
            TabItem tab = new TabItem();
            tab.setChannelIcon(p.getChannelIcon());
            tab.setBackgroundColor(p.getBackgroundColor());
            tab.setSubChannelType(p.getSubChannelType());
            tab.setChannelName(p.getChannelName());
            tab.setIsHot(p.getIsHot());
            tabs.add(tab);
        }
        WalletPagerAdapter adapter = new WalletPagerAdapter(getChildFragmentManager());
        // setPages must run before the adapter reaches the pager because getCount reads pages
        // directly; the offscreen limit below equals the page count, so every channel page stays
        // created while switching tabs.
        adapter.setPages(pages);
        ((AbstractPayBinding) binding).payViewPager.setOffscreenPageLimit(pages.size());
        ((AbstractPayBinding) binding).payViewPager.setAdapter(adapter);
        ((AbstractPayBinding) binding).payViewPager.setCurrentItem(0);
        // Tab views are built from the same filtered tabs list, then the tab strip is attached to
        // the pager.
        PayTabViews.setupTabs(((AbstractPayBinding) binding).tabLayout, tabs);
        ((AbstractPayBinding) binding).tabLayout.setViewPager(((AbstractPayBinding) binding).payViewPager);
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    /**
     * Loading, empty, failure and retry callbacks leave the screen as it is.
     */
    @Override
    public void onChannelsLoading() {

    }

    @Override
    public void onChannelsEmpty() {

    }

    @Override
    public void onChannelsFailed() {

    }

    @Override
    public void onChannelsRetry() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallets_gem;
    }

    /**
     * Pages come through setPages, not the constructor, and titles come from the outer tabs list,
     * so the two lists must have the same length and order.
     */
    private class WalletPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> pages;

        public void setPages(ArrayList<Fragment> pages) {
            this.pages = pages;
        }

        public WalletPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getChannelName();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }
}
