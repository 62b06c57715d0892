/*
 * Shows one country's live feed as a two-column grid, with a banner carousel as the list header.
 * Pages are loaded through a presenter, and results come back through the View2 callbacks. The
 * first load runs either in initView, when the load-on-init argument is set, or on first
 * visibility. Pull-to-refresh, load-more and both retry views all go through loadData, which also
 * fetches banners again whenever it starts from page 1. showFeed and appendFeed drop anchors whose
 * user id is already listed. Banners come from their own request, which controls whether the pager
 * and its indicators are visible; the pager advances every four seconds until the view is
 * destroyed.
 */
package com.quabeno.live.ui.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.base.recyclerview.view.EmptyView;
import com.quabeno.live.base.recyclerview.view.ErrorView;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.RefreshRecyclerBinding5;
import com.quabeno.live.databinding.VoiceHeadItemBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.PopupInfo;
import com.quabeno.live.network.bean.response.AnchorProfile;
import com.quabeno.live.ui.audio.adapter.BannerPagerAdapter;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.livefeed.adapter.LiveFeedAdapter;
import com.quabeno.live.ui.livefeed.contract.LiveFeedContract;
import com.quabeno.live.ui.livefeed.presenter.LiveFeedPresenter;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomGridLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.quabeno.live.widget.JumpRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class CountryListFragment extends BaseMvpFragment implements LiveFeedContract.View2 {

    /**
     * Taken from the "nation_name" argument; sent to the presenter with every feed request and
     * attached to analytics events.
     */
    private String nationName;
    private boolean loadOnInit;
    /**
     * Set as soon as the first load starts, so later visibility changes do not trigger another
     * load.
     */
    private boolean dataLoaded;

    /**
     * Last feed page received. loadData asks for page + 1, showFeed resets it to 1 and appendFeed
     * advances it.
     */
    private int page = 1;

    private LiveFeedAdapter adapter;
    /**
     * User ids already shown in the list. filterNew clears the set on refresh and adds each id it
     * lets through, so an anchor returned on several pages appears only once.
     */
    private Set<Long> seenIds = new HashSet<>();


    private BannerPagerAdapter bannerAdapter;
    private VoiceHeadItemBinding bannerBinding;
    /**
     * Holds the in-flight banner request; disposed once its result or error has been handled.
     */
    private io.reactivex.disposables.Disposable bannerDisposable;
    /**
     * Holds the auto-scroll timer. startAutoScroll replaces it and stopAutoScroll disposes and
     * nulls it.
     */
    private io.reactivex.disposables.Disposable autoScrollDisposable;

    /**
     * Replaced wholesale by each banner response. Pager positions map onto it by position modulo
     * its size.
     */
    private List<PopupInfo> banners = new ArrayList<>();
    private boolean bannerReady = false;

    @Override
    protected int getLayoutId() {
        return R.layout.god_gril_list_fragment;
    }

    /**
     * Both values are read back in initView. loadOnInit true means the feed is fetched when the
     * view is created instead of waiting for the fragment to become visible.
     */
    public static CountryListFragment newInstance(String nationName, boolean loadOnInit) {

        Bundle bundle = new Bundle();
        CountryListFragment fragment = new CountryListFragment();
        bundle.putString("nation_name", nationName);
        bundle.putBoolean("load_data_on_init", loadOnInit);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return createPresenter3();
    }


    /**
     * The view analytics event fires on every visit, but data is loaded only the first time,
     * unless initView already loaded it.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        Map<String, String> map = new HashMap<>();
        map.put("country", nationName);
        MobclickAgent.onEvent(activity, "live_feed_view", map);
        if (!dataLoaded) {
            loadData(true);
            dataLoaded = true;
        }
    }


    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
    }


    /**
     * Arguments must be read before loadData, which sends nationName. initList must run before
     * loadData too, because loadData reads the adapter's data.
     */
    @Override
    protected void initView(View view) {

        Bundle args = getArguments();
        if (args != null) {
            nationName = args.getString("nation_name");
            loadOnInit = args.getBoolean("load_data_on_init");
        }
        initList();
        initEmptyView();
        if (loadOnInit) {
            loadData(true);
            dataLoaded = true;
        }
    }

    private void initBanner() {

        // Inflated without a parent, because the adapter owns the header and attaches it through
        // addHeaderView.
        bannerBinding = VoiceHeadItemBinding.inflate(getLayoutInflater(), null, false);
        //新增banner
        initBannerPager();

        adapter.addHeaderView(bannerBinding.getRoot());
    }


    private void initList() {

        adapter = new LiveFeedAdapter();
        adapter.setEnableLoadMore(false);

        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getActivity(), 2);

        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.bindToRecyclerView(((RefreshRecyclerBinding5) binding).recyclerView);
        ((RefreshRecyclerBinding5) binding).recyclerView.setLayoutManager(layoutManager);
        ((RefreshRecyclerBinding5) binding).recyclerView.setAdapter(adapter);
        ((androidx.recyclerview.widget.SimpleItemAnimator) ((RefreshRecyclerBinding5) binding).recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((RefreshRecyclerBinding5) binding).recyclerView.getItemAnimator().setChangeDuration(0L);
        // Load-more appends the next page through loadData(false); pull-to-refresh reloads from
        // page 1 through loadData(true).
        adapter.setOnLoadMoreListener(() -> loadMore(), ((RefreshRecyclerBinding5) binding).recyclerView);
        ((RefreshRecyclerBinding5) binding).refreshLayout.setOnRefreshListener(() -> refresh());
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter1, view, position) -> {
            onItemClick(adapter1, view, position);

        });
        ((RefreshRecyclerBinding5) binding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Must run after the adapter exists, because the banner is added to it as a header.
        initBanner();

    }

    private void loadMore() {
        loadData(false);
    }

    private void refresh() {
        loadData(true);
    }


    /**
     * Opens the details screen for the tapped anchor with its list position and request code 1003.
     * In landscape, the anchor's avatar is passed as a one-image album.
     */
    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        List<AnchorProfile> adapterData = adapter.getData();
        AnchorProfile item = adapterData.get(position);
        Map<String, String> map = new HashMap<>();
        map.put("country", item.getCountry());
        MobclickAgent.onEvent(activity, "", map);

        if (adapterData.size() == 0) {
            return;
        }
        if (item == null) {
            return;
        }
        if (DisplayUtils.isLandscape()) {
            DetailsActivity.startDetailsWithAlbum(SocialApplication.getInstance(), item.getUserId(), position, new String[]{item.getAvatar()}, 1003);
        } else {
            DetailsActivity.startDetails(SocialApplication.getInstance(), item.getUserId(), position, 1003);
        }
    }


    /**
     * Requests banner type 2, with a fresh random id and the current time on each call. Work runs
     * on the io scheduler and results arrive on the main thread, where views can be changed.
     */
    private void requestBanners() {
        bannerDisposable = ApiClient.getInstance().bannerList(2, UUID.randomUUID().toString(),
                System.currentTimeMillis()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onBannersLoaded, this::onBannerError);
    }

    /**
     * A null response leaves the current banners and their views untouched. Either way, the
     * request is disposed afterwards.
     */
    private void onBannersLoaded(BaseResponse<ArrayList<PopupInfo>> y1) throws Exception {
        if (CommonUtils.isNotNull(y1)) {
            // Cleared first, so a response without data ends in the empty case of updateBanners
            // and hides the carousel.
            banners.clear();
            // The response list replaces banners outright; a missing list leaves banners empty.
            if (y1.getData() != null) {
                banners = y1.getData();
            }
            updateBanners();
        }
        RxUtils.disposeSafely(bannerDisposable);
    }


    private void onBannerError(Throwable e1) throws Exception {
        e1.printStackTrace();
        RxUtils.disposeSafely(bannerDisposable);
    }


    /**
     * Builds the carousel adapter, click handling and the page listener that moves the indicator.
     */
    private void initBannerPager() {

        bannerAdapter = new BannerPagerAdapter();
        bannerBinding.viewPager.setAdapter(bannerAdapter);
        // Pages are mapped to banners by position modulo the banner count, both in onPageSelected
        // and in rebuildIndicators.
        bannerBinding.viewPager.setCurrentItem(1073741823);
        bannerBinding.viewPager.setClipChildren(false);

        bannerAdapter.setOnBannerClickListener((view, banner, index) -> {
            onBannerClick(view, banner, index);
        });

        bannerBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The size check avoids a modulo by zero before banners arrive. For example, with
                // 5 banners, page 12 selects indicator 2.
                if (banners.size() > 0) {
                    selectIndicator(position % banners.size());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });

    }

    /**
     * Without a network it shows toast 1000 and stops. Users with VIP status 1 open the banner's
     * URL; all others are sent to the subscription screen.
     */
    private void onBannerClick(View view, PopupInfo banner, int index) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "live_banner_click");
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils2.showToast(1000);
            return;
        }

        if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            JumpRouter.openUrl(activity, banner.getUrl(), true);
        } else {
            SubscriptionActivity.start(activity);
        }
    }


    /**
     * Refreshes the carousel after banners change. With no banners, the pager and indicators are
     * hidden and no auto-scroll starts.
     */
    private void updateBanners() {

        if (banners.size() <= 0) {
            bannerBinding.viewPager.setVisibility(View.GONE);
            bannerBinding.contentLayout.setVisibility(View.GONE);
            return;
        }


        // The pager is visible only to users with VIP status 1.
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            bannerBinding.viewPager.setVisibility(View.VISIBLE);
            bannerBinding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            bannerBinding.viewPager.setVisibility(View.GONE);
            bannerBinding.contentLayout.setVisibility(View.GONE);
        }
        bannerAdapter.setBanners(getActivity(), banners);
        this.rebuildIndicators();

        // The indicator row and swiping are enabled only with at least two banners. With one
        // banner, both are turned off.
        if (banners != null && banners.size() >= 2) {
            //显示indicator
            bannerBinding.contentLayout.setVisibility(View.VISIBLE);
            //滚动
            bannerBinding.viewPager.setScroll(true);
        } else {
            bannerBinding.contentLayout.setVisibility(View.GONE);
            bannerBinding.viewPager.setScroll(false);
        }
        // Runs for any non-empty list; scrollToNextBanner itself does nothing when there are fewer
        // than two banners.
        startAutoScroll();

    }

    /**
     * 重建indicator数量
     */
    private void rebuildIndicators() {
        bannerBinding.contentLayout.removeAllViews();
        int bannerSize = banners.size();
        int currentIndex = bannerBinding.viewPager.getCurrentItem();
        for (int i = 0; i < bannerSize; i++) {
            ImageView view = new ImageView(getActivity());


            LinearLayout.LayoutParams params;
            int size = DisplayUtils.dp2px(4);
            int leftMargin = size;

            view.setBackgroundResource(R.drawable.banner_tab);

            int indicatorIndex = currentIndex % bannerSize;

            if (indicatorIndex == i) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(size, size);
            }
            params.rightMargin = leftMargin;
            bannerBinding.contentLayout.addView(view, params);

            view.setSelected(indicatorIndex == i);
        }
    }

    /**
     * Resizes and reselects the existing dots in place, the same way rebuildIndicators sizes them.
     * Does nothing before any dots exist.
     */
    private void selectIndicator(int index) {
        final int count = bannerBinding.contentLayout.getChildCount();
        if (count <= 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            final View v = bannerBinding.contentLayout.getChildAt(i);
            final int size = DisplayUtils.dp2px(4);
            LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) v.getLayoutParams();

            if (index == i) {
                l.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                l.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            } else {
                l.width = size;
                l.height = size;

            }
            v.setLayoutParams(l);
            v.setSelected(index == i);
        }

    }

    private void loadData(boolean clear) {

        // An empty list also resets to page 1, so load-more on an empty feed acts like a refresh
        // and fetches banners again. page holds the last page that arrived, so a load that fails
        // asks for the same page again.
        int nextPage;
        if (clear || adapter.getData().size() == 0) {
            nextPage = 1;
            // Banners are requested again with every page-1 load, so a refresh or a retry also
            // updates the carousel.
            requestBanners();
        } else {
            nextPage = page + 1;
        }
        ((LiveFeedContract.Presenter) presenter).loadFeed(nextPage, nationName, clear);

    }

    protected LiveFeedContract.Presenter createPresenter3() {
        return new LiveFeedPresenter();
    }


    /**
     * Shows full-screen state 3 only when the list is empty and pull-to-refresh is not running.
     * Otherwise it shows the content state, so existing items stay visible.
     */
    @Override
    public void showLoading() {
        boolean show = !((RefreshRecyclerBinding5) binding).refreshLayout.isRefreshing() && adapter.getItemCount() <= 0;
        if (show) {
            ((RefreshRecyclerBinding5) binding).multiStateView.setViewState(3);
        } else {
            ((RefreshRecyclerBinding5) binding).multiStateView.setViewState(0);
        }
    }

    /**
     * Stops the refresh spinner and finishes the current load-more. It then shows the content, or
     * the empty view (state 2) when nothing is listed.
     */
    @Override
    public void hideLoading() {
        MobclickAgent.onEvent(activity, "star_page_show");
        ((RefreshRecyclerBinding5) binding).refreshLayout.setRefreshing(false);
        if (null != adapter) {
            adapter.loadMoreComplete();
            if (adapter.getData().size() > 0) {
                ((RefreshRecyclerBinding5) binding).multiStateView.setViewState(0);
            } else {
                ((RefreshRecyclerBinding5) binding).multiStateView.setViewState(2);
            }
        }
    }

    /**
     * Shows toast 1000. Items that are already listed stay visible; an empty list switches to the
     * error view (state 1), whose retry is wired in initEmptyView.
     */
    @Override
    public void showError() {
        ToastUtils2.showToast(1000);
        boolean hasContent = adapter.getData().size() > 0;
        if (hasContent) {
            ((RefreshRecyclerBinding5) binding).multiStateView.setViewState(0);
        } else {
            ((RefreshRecyclerBinding5) binding).multiStateView.setViewState(1);
        }
    }

    @Override
    public void showEmpty() {
        // This branch shows the content state when items exist, and the empty state otherwise.
        if (adapter.getData().size() > 0) {
            ((RefreshRecyclerBinding5) binding).multiStateView.setViewState(0);
        } else {
            ((RefreshRecyclerBinding5) binding).multiStateView.setViewState(2);
        }
    }

    /**
     * Replaces the whole list with the deduplicated page and resets seenIds and page, then scrolls
     * back to the top.
     */
    @Override
    public void showFeed(BaseResponse<ArrayList<AnchorProfile>> y1) {
        ArrayList<AnchorProfile> list = y1.getData();
        List<AnchorProfile> temp = filterNew(list, true);
        adapter.setNewData(temp);
        page = 1;
        ((RefreshRecyclerBinding5) binding).recyclerView.scrollToPosition(0);
    }

    @Override
    public void appendFeed(BaseResponse<ArrayList<AnchorProfile>> y1) {
        // A null or empty page means there is nothing more, so load-more is ended.
        ArrayList<AnchorProfile> list = y1.getData();
        if (null == list || list.size() <= 0) {
            adapter.loadMoreEnd();
            return;
        }
        // Page goes back to 1 if the list is empty; otherwise it advances by one, for example from
        // 2 to 3. It advances even when every item turns out to be a duplicate, in which case
        // load-more ends.
        page = adapter.getData().isEmpty() ? 1 : page + 1;
        List<AnchorProfile> temp = filterNew(list, false);
        if (temp != null && temp.size() > 0) {
            adapter.addData(temp);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Keeps the input order and drops any item whose user id is already in seenIds. Ids are added
     * as items pass, so repeats within one batch are dropped too. For example, with seen ids {5}
     * and the list [5, 7, 7], the result is [7].
     */
    private List<AnchorProfile> filterNew(List<AnchorProfile> list, boolean refresh) {
        ArrayList<AnchorProfile> temp = new ArrayList<>();
        if (refresh) {
            seenIds.clear();
        }
        for (AnchorProfile item : list) {
            if (!seenIds.contains(item.getUserId())) {
                temp.add(item);
                seenIds.add(item.getUserId());
            }
        }
        return temp;
    }


    @Override
    public Context getContext2() {
        return this.activity;

    }


    /**
     * If there is no empty view, the error view's retry is not wired either.
     */
    private void initEmptyView() {
        EmptyView emptyView = (EmptyView) ((RefreshRecyclerBinding5) binding).multiStateView.getView(2);
        if (null == emptyView) {
            return;
        }

        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(() -> retryEmpty());
        ErrorView errorView = (ErrorView) ((RefreshRecyclerBinding5) binding).multiStateView.getView(1);
        errorView.setOnRetryListener(() -> retryError());

    }

    /**
     * Reloads from page 1 only while a network is available; otherwise the tap does nothing.
     */
    private void retryEmpty() {
        if (NetworkUtils.isNetworkAvailable(getSafeContext())) {
            loadData(true);
        }
    }

    private void retryError() {
        if (NetworkUtils.isNetworkAvailable(getSafeContext())) {
            loadData(true);
        }
    }


    private static void logError(Throwable e1) throws Exception {
        e1.printStackTrace();
    }


    /**
     * Any running timer is stopped first, so repeated banner updates never stack timers. Ticks
     * come every four seconds after a four-second delay and are observed on the main thread,
     * because they move the pager.
     */
    private void startAutoScroll() {
        stopAutoScroll();
        autoScrollDisposable = io.reactivex.Observable.interval(4L, 4L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onAutoScrollTick, CountryListFragment::logError);
    }

    private void onAutoScrollTick(Long l) throws Exception {
        scrollToNextBanner();
    }


    protected void stopAutoScroll() {
        if (autoScrollDisposable != null) {
            autoScrollDisposable.dispose();
            autoScrollDisposable = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the view goes away, so no tick reaches the destroyed banner
        // views.
        stopAutoScroll();
        super.onDestroyView();
    }

    /**
     * Moves one page ahead and wraps to 0 at the adapter's count. Does nothing before the pager is
     * set up or with fewer than two banners.
     */
    public void scrollToNextBanner() {

        if (bannerAdapter == null) {
            return;
        }

        if (banners.size() > 0 && banners.size() > 1) {
            int currentIndex = bannerBinding.viewPager.getCurrentItem();
            int nextIndex = currentIndex + 1;
            if (nextIndex >= bannerAdapter.getCount()) {
                nextIndex = 0;
            }
            bannerBinding.viewPager.setCurrentItem(nextIndex);
            return;
        }
    }
}
