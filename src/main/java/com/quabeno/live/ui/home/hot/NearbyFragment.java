/*
 * Shows nearby users in a two-column grid with pull-to-refresh and paged load-more, and can mix
 * native ads into the same list. initView builds the list and then asks the presenter for page 1,
 * 20 users at a time. The presenter answers through onRefreshData or onLoadMoreData, and both pass
 * through filterNewUsers so that each user id appears once between refreshes. When ads are on,
 * adAdapter wraps nearbyAdapter and becomes the list's adapter, so list positions must be mapped
 * back to data indexes. Scroll stops, pauses and loss of visibility reset the shared media player
 * and redraw the list, and say-hi events mark a user and offer a chat dialog.
 */
package com.quabeno.live.ui.home.hot;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.ads.AdLog;
import com.quabeno.live.ads.AdManager2;
import com.quabeno.live.ads.AdUnitIds;
import com.quabeno.live.ads.RandomUtil;
import com.quabeno.live.ads.adapter.CommonMoPubRecyclerAdapter;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.RefreshRecyclerBinding3;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.helper.MediaPlayerHelper;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.UserDetail;
import com.quabeno.live.ui.home.ImMessageEvent;
import com.quabeno.live.ui.home.MediaChangedEvent;
import com.quabeno.live.ui.home.UserEvent;
import com.quabeno.live.ui.home.adapter.NearbyListAdapter;
import com.quabeno.live.ui.home.contract.NearbyContract;
import com.quabeno.live.ui.home.presenter.LocationListPresenter;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomGridLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.cloud.im.model.UserInfo;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MyFacebookAdRenderer;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view side of the nearby contract: it turns presenter callbacks into adapter updates,
 * and turns bus events into item refreshes and dialogs.
 */
public class NearbyFragment extends BaseMvpFragment implements NearbyContract.View2 {

    private NearbyListAdapter nearbyAdapter;
    /**
     * Page number, starting at 1; it goes back to 1 on refresh or when the list is empty, and goes
     * up by one on each load-more.
     */
    private int pageIndex = 1;
    /**
     * Sum of vertical scroll deltas since the last idle state; it can be negative after scrolling
     * up, so readers use its absolute value.
     */
    private int scrollOffset;

//ads
    private CommonMoPubRecyclerAdapter adAdapter;
    /**
     * Built once in setupAds and reused by every later ad load or refresh; it stays null when ads
     * are off, and then adAdapter is null too.
     */
    private RequestParameters adRequestParams;

    /**
     * User ids already shown since the last refresh; filterNewUsers clears it on refresh and uses
     * it to drop repeats on load-more.
     */
    private Set<Long> seenUserIds = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createNearbyPresenter();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void initView(View view) {
        // setupRecycler must run first, because loadPage reads nearbyAdapter's data and
        // setupRecycler is what creates the adapter.
        setupRecycler();
        loadPage(true);
    }

    private void setupRecycler() {
        nearbyAdapter = new NearbyListAdapter();
        nearbyAdapter.setEnableLoadMore(true);
        nearbyAdapter.setLoadMoreView(new DefaultLoadMoreView());
        // Two columns: a normal user cell takes one span, and a full-width item takes both.
        GridLayoutManager manager = new CustomGridLayoutManager(getSafeContext(), 2);
        ((RefreshRecyclerBinding3) binding).recycler.setLayoutManager(manager);
        ((RefreshRecyclerBinding3) binding).recycler.setAdapter(nearbyAdapter);
        // native ads take the whole row
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With ads on, positions count the ad rows too, so the wrapper is asked both for
                // the view type and for whether an ad sits at that position; either case fills the
                // whole row.
                if (adAdapter != null) {
                    if (adAdapter.getItemViewType(position) == 546) {
                        return 2;
                    }
                    Object adObject = adAdapter.getStreamAdPlacer().getAdData(position);
                    if (adObject != null) return 2;
                } else if (nearbyAdapter != null) {
                    if (nearbyAdapter.getItemViewType(position) == 546) {
                        return 2;
                    }
                }
                // Ordinary user cells fill half a row, so two users sit side by side.
                return 1;
            }
        });

        ((RefreshRecyclerBinding3) binding).recycler.getItemAnimator().setChangeDuration(0);
        ((androidx.recyclerview.widget.SimpleItemAnimator) ((RefreshRecyclerBinding3) binding).recycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // The footer's load-more trigger is tied to this list and leads to loadPage(false).
        nearbyAdapter.setOnLoadMoreListener(this::onLoadMore, ((RefreshRecyclerBinding3) binding).recycler);
        ((RefreshRecyclerBinding3) binding).refreshLayout.setOnRefreshListener(this::onRefresh);

        ((RefreshRecyclerBinding3) binding).recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with a screen height of 2000 px the threshold is 400; scrolling 500
                    // down before stopping refreshes, while 300 down then 200 up nets 100 and does
                    // nothing.
                    if (Math.abs(scrollOffset) > DisplayUtils.getScreenHeight() * 0.2) {
                        refreshAdsAndList();
                    }
                    // Reset on every idle state, so each gesture is measured on its own.
                    scrollOffset = 0;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
            }
        });


        // Runs after the plain adapter is set, so when ads are on the wrapper replaces it on the
        // list.
        setupAds();
    }

    private void onLoadMore() {
        loadPage(false);
    }

    private void onRefresh() {
        loadPage(true);
    }
    private void loadPage(boolean refresh) {
        // A load-more while nothing is shown is treated as a first page: pageIndex goes to 1 and
        // ads are refreshed instead of appended.
        if (refresh || nearbyAdapter.getData().size() == 0) {
            pageIndex = 1;
            toggleAdLoading(true);
        } else {
            // Otherwise the next page is asked for and more ads are loaded; the presenter gets the
            // refresh flag unchanged.
            pageIndex++;
            toggleAdLoading(false);
        }
        ((NearbyContract.Presenter) presenter).loadNearby(pageIndex, 20, refresh);
    }

    protected NearbyContract.Presenter createNearbyPresenter() {
        return new LocationListPresenter();
    }

    @Override
    public void showLoading(){
    }

    @Override
    public void stopRefresh() {
        ((RefreshRecyclerBinding3) binding).refreshLayout.setRefreshing(false);
        // Ends the footer's loading state as well, so the next load-more can fire.
        if (nearbyAdapter != null) {
            nearbyAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showDelayedToast() {
        ToastUtils2.showToast(1000);
    }

    @Override
    public void onRefreshData(BaseResponse<ArrayList<UserDetail>> response) {
        ArrayList<UserDetail> list = response.getData();
        // An empty refresh result leaves the old rows on screen and does not clear seenUserIds.
        if(list != null && list.size() > 0) {
            nearbyAdapter.setNewData(filterNewUsers(list, true));
        }
    }

    @Override
    public void onLoadMoreData(BaseResponse<ArrayList<UserDetail>> response) {
        ArrayList<UserDetail> list = response.getData();
        if(list != null && list.size() > 0) {
            // Only users not already shown are appended; if a page is all repeats it counts as the
            // end of the list.
            List<UserDetail> newList = filterNewUsers(list, false);
            if (newList != null && newList.size() > 0) {
                nearbyAdapter.addData(newList);
            } else {
                nearbyAdapter.loadMoreEnd();
            }
        } else {
            nearbyAdapter.loadMoreEnd();
        }
    }

    /**
     * Example: with seen ids {1,2} and an incoming load-more list [2,3,3], it returns [3] and seen
     * becomes {1,2,3}. On refresh the set is cleared first, so [2,3] comes back whole.
     */
    private List<UserDetail> filterNewUsers(List<UserDetail> list, boolean isRefresh) {
        List<UserDetail> newList = new ArrayList<>();
        if (isRefresh) {
            seenUserIds.clear();
        }
        for (UserDetail user : list) {
            if (!seenUserIds.contains(user.getUserId())) {
                newList.add(user);
                seenUserIds.add(user.getUserId());
            }
        }
        return newList;
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared media player is released along with the view.
        releaseAdResources();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause stops playback through a reset and redraws the cells, so nothing stays mid-play.
        refreshAdsAndList();
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        refreshAdsAndList();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MobclickAgent.onEvent(SocialApplication.getInstance(), "tab_nearby");
        // Ads are reloaded on becoming visible only when they are allowed, users are listed, and
        // the wrapper's count equals the list's count, meaning no ad rows are placed yet.
        if (!isAdEnabled() || null == adAdapter) return;
        if (null == nearbyAdapter || nearbyAdapter.getItemCount() <= 0) return;
        if (adAdapter.getItemCount() != nearbyAdapter.getItemCount()) return;
        adAdapter.loadAds(AdUnitIds.interstitialUnitIdExtra, adRequestParams);
    }

    @Subscribe
    public void onMediaEvent(MediaChangedEvent event){
        if (event != null && nearbyAdapter != null) {
            // The event position is applied straight to the user adapter, without mapping through
            // the ad wrapper.
            nearbyAdapter.notifyItemChanged(event.getPosition());
        }
    }

    @Subscribe
    public void onEvent(UserEvent userEvent) {
        if (userEvent != null) {
            int position = userEvent.getPosition();
            long userId = userEvent.getUserId();
            UserInfo targetUser = userEvent.getTargetUser();
            // Without ads the event position is the data index; with ads it is a list position and
            // must be mapped back through getOriginalPosition before the data is marked.
            if (adAdapter == null) {
                if (nearbyAdapter != null) {
                    nearbyAdapter.getData().get(position).setIsSayHi(1);
                    // The payload asks for a partial rebind of that cell rather than a full one.
                    nearbyAdapter.notifyItemChanged(position, "payload");
                }
            } else {
                if (adAdapter != null && nearbyAdapter != null) {
                    nearbyAdapter.getData().get(adAdapter.getOriginalPosition(position)).setIsSayHi(1);
                    adAdapter.notifyItemChanged(position, "payload");
                }
            }
            AppsFlyerTracker.getInstance().trackEvent2("sayhi");
            FirebaseTracker.getInstance().trackEvent2("sayhi");
            // After tracking, a dialog is shown whose button opens the chat screen for the user
            // from the event.
            ToastUtils2.showDialog(true, ResourceUtils.getResources2().getString(R.string.toast_say_hi1),
                    ResourceUtils.getResources2().getString(R.string.toast_say_hi2),
                    R.drawable.icon_new_hi,
                    v -> {
                        openChatFromNearby(userId, targetUser, v);
                    });
        }
    }

    private static void openChatFromNearby(long userId, UserInfo targetUser, View v) {
        IMChatActivity.start(SocialApplication.getInstance(), userId, targetUser);
    }

    @Subscribe
    public void onEvent(ImMessageEvent event) {
        // Only events whose count is 1001 are handled, and here the list position comes from
        // getType.
        if (event != null && event.getCount() == 1001) {
            int position = event.getType();
            long userId = event.getUserId();
            UserInfo targetUser = event.getTargetUser();
            if (adAdapter == null) {
                if (nearbyAdapter != null) {
                    nearbyAdapter.getData().get(position).setIsSayHi(1);
                    nearbyAdapter.notifyItemChanged(position, "payload");
                }
            } else {
                if (adAdapter != null && nearbyAdapter != null) {
                    nearbyAdapter.getData().get(adAdapter.getOriginalPosition(position)).setIsSayHi(1);
                    adAdapter.notifyItemChanged(position, "payload");
                }
            }
            ToastUtils2.showDialog(true, ResourceUtils.getResources2().getString(R.string.toast_say_hi1),
                    ResourceUtils.getResources2().getString(R.string.toast_say_hi2),
                    R.drawable.icon_new_hi,
                    v -> {
                        openChatFromEvent(userId, targetUser, v);
                    });
        }
    }

    /**
     * Opens the chat screen from the application context, so it does not depend on this fragment
     * still being attached.
     */
    private static void openChatFromEvent(long userId, UserInfo targetUser, View v) {
        IMChatActivity.start(SocialApplication.getInstance(), userId, targetUser);
    }

    private void releaseAdResources() {
        MediaPlayerHelper.getInstance().release();
    }

    private void refreshAdsAndList() {
        // Resetting the player before notifyDataSetChanged means rebound cells start from a
        // stopped player.
        MediaPlayerHelper.getInstance().reset();
        if (nearbyAdapter != null) {
            nearbyAdapter.notifyDataSetChanged();
        }
    }

    private void setupAds() {
        // The global ad switch and the per-screen checks in isAdEnabled must both pass, otherwise
        // adAdapter stays null and every ad path skips itself.
        if (AdManager2.isAdsDisabled()) return;
        if (!isAdEnabled()) return;
        // The wrapper takes the user adapter, so list positions then include ad rows.
        adAdapter = new CommonMoPubRecyclerAdapter(activity, nearbyAdapter, true);
        adAdapter.setAdLoadedListener(new MoPubNativeAdLoadedListener() {
            @Override
            public void onAdLoaded(int position) {
                AdLog.logInfo("MoPub native location onAdLoaded pos: " + position);
            }

            @Override
            public void onAdRemoved(int position) {
                AdLog.logInfo("MoPub native location onAdRemoved pos: " + position);
            }
        });

        final MoPubStaticNativeAdRenderer staticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_locat_mopub)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());
        // A stored value of 1 makes the whole ad cell clickable, not just its parts.
        boolean adNativeNearbyWholeClickable = AppPrefs.getInstance().getAdNativeNearbyWholeClickable() == 1;
        // Drawn once per setup: with a rate of 30, a draw of 12 gives the banner style and a draw
        // of 45 does not.
        boolean showBanner = RandomUtil.randomInRange(0, 100) < AppPrefs.getInstance().getNearbyNativeBannerRate();
        final MyFacebookAdRenderer facebookAdRenderer = new MyFacebookAdRenderer(
                new MyFacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_locat_facebook)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaViewId(R.id.native_main_image)
                        .adIconViewId(R.id.native_icon_image)
                        .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                        .advertiserNameId(R.id.native_title)
                        .callToActionId(R.id.native_cta)
                        .build(), adNativeNearbyWholeClickable, showBanner, this::onAdClick);

        final PangleAdRenderer pangleAdRenderer = new PangleAdRenderer(
                new PangleAdViewBinder.Builder(R.layout.native_ad_locat_pangle)
                        .callToActionId(R.id.native_cta)
                        .decriptionTextId(R.id.native_text)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .mediaViewIdId(R.id.native_main_image)
                        .build());

        // The same renderer is passed both to the dedicated registration and to the general
        // renderer list.
        adAdapter.registerFacebookAdRenderer(facebookAdRenderer);
        adAdapter.registerAdRenderer(staticNativeAdRenderer);
        adAdapter.registerAdRenderer(facebookAdRenderer);
        adAdapter.registerAdRenderer(pangleAdRenderer);
        ((RefreshRecyclerBinding3) binding).recycler.setAdapter(adAdapter);

        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);
        adRequestParams = new RequestParameters.Builder()
                .location(null)
                .keywords(AdManager2.keywords)
                .userDataKeywords("")
                .desiredAssets(desiredAssets)
                .build();

        // The first ad load, started right after the wrapper is set as the list's adapter.
        adAdapter.loadAds(AdUnitIds.interstitialUnitIdExtra, adRequestParams);
    }

    /**
     * Clearing the click listener stops repeat clicks on this view; the tag holds the list
     * position, which is checked against the wrapper's count before the cell is redrawn.
     */
    private void onAdClick(View view) {
        view.setOnClickListener(null);
        if(view.getTag() instanceof Integer) {
            int position = (int) view.getTag();
            if (position < 0 || position >= adAdapter.getItemCount()) return;
            adAdapter.notifyItemChanged(position);
        }
    }

    private void toggleAdLoading(boolean refresh) {
        if (adAdapter == null) return;
        if (!isAdEnabled()) return;
        // A refresh replaces the placed ads to match the new first page, and load-more asks for
        // more ads.
        if (refresh) {
            adAdapter.refreshAds(AdUnitIds.interstitialUnitIdExtra, adRequestParams);
        } else {
            adAdapter.loadAds(AdUnitIds.interstitialUnitIdExtra, adRequestParams);
        }
    }
    /**
     * Ads are off without an activity or for VIP status 1, and on only when the show flag is 1 and
     * today's count is within the limit. With a limit of 5, a count of 5 still shows ads and 6
     * does not.
     */
    private boolean isAdEnabled() {
        if (activity == null) return false;
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) return false;
        return AppPrefs.getInstance().getNearbyNativeBannerShow() == 1
                && AppPrefs.getInstance().getNearbyNativeBannerToday()
                <= AppPrefs.getInstance().getNearbyNativeBannerLimit();
    }
}
