package com.quabeno.live.ui.home.hot;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.ads.AdConfigChecker;
import com.quabeno.live.ads.AdLog;
import com.quabeno.live.ads.AdManager2;
import com.quabeno.live.ads.AdUnitIds;
import com.quabeno.live.ads.RandomUtil;
import com.quabeno.live.ads.adapter.CommonMoPubRecyclerAdapter;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.base.recyclerview.view.EmptyView;
import com.quabeno.live.base.recyclerview.view.ErrorView;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.RecyclerRefreshBinding2;
import com.quabeno.live.helper.MediaPlayerHelper;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.CountryResponse;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.network.bean.HotData;
import com.quabeno.live.ui.home.ImMessageEvent;
import com.quabeno.live.ui.home.LikeEvent;
import com.quabeno.live.ui.home.MediaChangedEvent;
import com.quabeno.live.ui.home.adapter.HotListAdapter;
import com.quabeno.live.ui.home.contract.HistoryContract;
import com.quabeno.live.ui.home.presenter.HotListPresenter;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomGridLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.cloud.im.model.UserInfo;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MyFacebookAdRenderer;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class HotFragment extends BaseMvpFragment implements HistoryContract.View2 {
    private HotListAdapter feedAdapter;
    private int page = 1;
    private CountryResponse pageInfo;
    private int countryId = 0;
    private CommonMoPubRecyclerAdapter adMoPubAdapter;
    private RequestParameters adRequestParameters;
    private boolean adEnabled;
    private boolean loadAdOnInit;
    private boolean isOpen;
    private boolean adLoaded;
    private boolean initialLoaded;
    private Set<Long> seenIds = new HashSet<>();

    public static HotFragment newInstance(int countryId, boolean loadAdOnInit, boolean isOpen) {
        HotFragment hotFragment = new HotFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_country_id", countryId);
        bundle.putBoolean("load_ad_on_init", loadAdOnInit);
        bundle.putBoolean("is_open", isOpen);
        hotFragment.setArguments(bundle);
        return hotFragment;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        Bundle args = getArguments();
        if (args != null) {
            countryId = args.getInt("intent_country_id");
            loadAdOnInit = args.getBoolean("load_ad_on_init");
            isOpen = args.getBoolean("is_open");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void initView(View rootView) {
        adEnabled = AdConfigChecker.isAdEnabled();
        setupRecyclerView();
        setupEmptyAndErrorViews();
        if (loadAdOnInit) {
            loadData(true);
            initialLoaded = true;
        }
    }

    private void setupRecyclerView() {
        feedAdapter = new HotListAdapter(countryId);
        feedAdapter.setEnableLoadMore(true);
        final CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getSafeContext(), 2);
        feedAdapter.setLoadMoreView(new DefaultLoadMoreView());
        feedAdapter.bindToRecyclerView(((RecyclerRefreshBinding2) binding).recycler);
        ((RecyclerRefreshBinding2) binding).recycler.setLayoutManager(layoutManager);
        ((RecyclerRefreshBinding2) binding).recycler.setAdapter(feedAdapter);
        ((RecyclerRefreshBinding2) binding).recycler.getItemAnimator().setChangeDuration(0L);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 546 and ad rows take both columns
                if (adMoPubAdapter != null) {
                    if (adMoPubAdapter.getItemViewType(position) == 546) {
                        return 2;
                    }
                    return (adMoPubAdapter.getStreamAdPlacer().getAdData(position) != null) ? 2 : 1;
                } else {
                    if (feedAdapter != null && feedAdapter.getItemViewType(position) == 546) {
                        return 2;
                    }
                    return 1;
                }
            }
        });
        ((androidx.recyclerview.widget.SimpleItemAnimator) ((RecyclerRefreshBinding2) binding).recycler.getItemAnimator()).setSupportsChangeAnimations(
                false);
        feedAdapter.setOnLoadMoreListener(this::onLoadMore, ((RecyclerRefreshBinding2) binding).recycler);
        ((RecyclerRefreshBinding2) binding).refreshLayout.setOnRefreshListener(this::onRefresh);

        setupAds();
    }

    private void onLoadMore() {
        loadData(false);
    }

    private void onRefresh() {
        loadData(true);
    }

    private void setupAds() {
        if (AdManager2.isAdsDisabled()) return;
        if (!adEnabled) return;
        adMoPubAdapter = new CommonMoPubRecyclerAdapter(activity, feedAdapter, true);
        adMoPubAdapter.setAdLoadedListener(new MoPubNativeAdLoadedListener() {
            @Override
            public void onAdLoaded(int i) {
                AdLog.logInfo("MoPub native hot onAdLoaded pos: " + i);
            }

            @Override
            public void onAdRemoved(int i) {
                AdLog.logInfo("MoPub native hot onAdRemoved pos: " + i);
            }
        });
        MoPubStaticNativeAdRenderer adRendererDefGoogle = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_locat_mopub)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());

        boolean showNativeBanner = (RandomUtil.randomInRange(0, 100) < AppPrefs.getInstance().getNearbyNativeBannerRate());
        MyFacebookAdRenderer adRendererFacebook = new MyFacebookAdRenderer(
                new MyFacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_locat_facebook)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaViewId(R.id.native_main_image)
                        .adIconViewId(R.id.native_icon_image)
                        .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                        .advertiserNameId(R.id.native_title)
                        .callToActionId(R.id.native_cta)
                        .build(), showNativeBanner, this::refreshAdItem);

        MoPubAdRenderer adRendererPangle = new PangleAdRenderer(
                new PangleAdViewBinder.Builder(R.layout.native_ad_def_list_item_pangle)
                        .callToActionId(R.id.native_cta)
                        .decriptionTextId(R.id.native_text)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .mediaViewIdId(R.id.native_main_image)
                        .build());

        adMoPubAdapter.registerFacebookAdRenderer(adRendererFacebook);
        adMoPubAdapter.registerAdRenderer(adRendererFacebook);
        adMoPubAdapter.registerAdRenderer(adRendererDefGoogle);
        adMoPubAdapter.registerAdRenderer(adRendererPangle);
        ((RecyclerRefreshBinding2) binding).recycler.setAdapter(adMoPubAdapter);

        EnumSet desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);
        adRequestParameters = new RequestParameters.Builder()
                .location(null)
                .keywords(AdManager2.keywords)
                .userDataKeywords("")
                .desiredAssets(desiredAssets)
                .build();


        if (loadAdOnInit) {
            adMoPubAdapter.loadAds(AdUnitIds.splashUnitId, adRequestParameters);
            adLoaded = true;
        }
    }

    private void refreshAdItem(View v) {
        v.setOnClickListener(null);
        if (v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (position >= 0 && position < adMoPubAdapter.getItemCount()) {
               adMoPubAdapter.notifyItemChanged(position);
            }
        }
    }

    private void loadData(boolean isRefresh) {

        if (isRefresh || feedAdapter.getData().size() == 0) {
            pauseImageLoading();
            page = 1;
            if (adEnabled) {
                if ((adMoPubAdapter != null) && (isOpen)) {
                    adMoPubAdapter.refreshAds(AdUnitIds.splashUnitId, adRequestParameters);
                }
            }
        } else {
            if (adEnabled) {
                if (adMoPubAdapter != null) {
                    adMoPubAdapter.loadAds(AdUnitIds.splashUnitId, adRequestParameters);
                }
            }
            page++;
        }
        ((HistoryContract.Presenter) presenter).loadHistory(page, 20, countryId, isRefresh);
    }

    protected HistoryContract.Presenter buildPresenter() {
        return new HotListPresenter();
    }

    @Override
    public void showLoading() {
        if (((RecyclerRefreshBinding2) binding).refreshLayout.isRefreshing() || feedAdapter.getItemCount() > 0) {
            ((RecyclerRefreshBinding2) binding).multiView.setViewState(0);
        } else {
            ((RecyclerRefreshBinding2) binding).multiView.setViewState(3);
        }
    }

    @Override
    public void hideLoading() {
        ((RecyclerRefreshBinding2) binding).refreshLayout.setRefreshing(false);
        if (feedAdapter != null) {
            feedAdapter.loadMoreComplete();
        }

        if (feedAdapter.getItemCount() > 0) {
            ((RecyclerRefreshBinding2) binding).multiView.setViewState(0);
        } else {
            ((RecyclerRefreshBinding2) binding).multiView.setViewState(2);
        }
    }

    @Override
    public void showError() {
        ToastUtils2.showToast(1000);
        if (feedAdapter.getItemCount() > 0) {
            ((RecyclerRefreshBinding2) binding).multiView.setViewState(0);
        } else {
            ((RecyclerRefreshBinding2) binding).multiView.setViewState(1);
        }
    }

    @Override
    public void showEmpty() {
        if (feedAdapter.getItemCount() > 0) {
            ((RecyclerRefreshBinding2) binding).multiView.setViewState(0);
        } else {
            ((RecyclerRefreshBinding2) binding).multiView.setViewState(2);
        }
    }

    @Override
    public void onActionResult(BaseResponse<String> response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse<HotData> response) {
        List<FeedUserInfo> feedUserInfos = response.getData().getFeedUserInfoVos();
        if (feedUserInfos == null || feedUserInfos.size() == 0) {
            return;
        }
        feedAdapter.setNewData(filterDuplicates(feedUserInfos, true));
        pageInfo = response.getData().getCountry();
    }

    @Override
    public void onLoadMoreSuccess(BaseResponse<HotData> response) {
        ArrayList<FeedUserInfo> infoArrayList = (ArrayList<FeedUserInfo>) response.getData().getFeedUserInfoVos();
        if (infoArrayList != null && infoArrayList.size() > 0) {
            List<FeedUserInfo> filteredList = filterDuplicates(infoArrayList, false);
            if (filteredList != null && filteredList.size() > 0) {
                feedAdapter.addData(filteredList);
            } else {
                feedAdapter.loadMoreEnd();
            }

        } else {
            feedAdapter.loadMoreEnd();
        }
        pageInfo = response.getData().getCountry();
    }

    private List<FeedUserInfo> filterDuplicates(List<FeedUserInfo> inputData, boolean isRefresh) {
        ArrayList<FeedUserInfo> filteredList = new ArrayList<>();
        if (isRefresh) seenIds.clear();
        for (FeedUserInfo feedUserInfo : inputData) {
            if (!seenIds.contains(feedUserInfo.getUserId())) {
                filteredList.add(feedUserInfo);
                seenIds.add(feedUserInfo.getUserId());
            }
        }
        return filteredList;
    }

    @Subscribe
    public void onLikeEvent(LikeEvent likeEvent) {
        if (likeEvent == null) return;
        long userId = likeEvent.getUserId();
        int position = likeEvent.getPosition();
        boolean boo = likeEvent.isLike();
        if (likeEvent.isStateFlag() && countryId == likeEvent.getCount()) {
            if (boo) {
                ((HistoryContract.Presenter) presenter).unfollowUser(userId);
            } else {
                ((HistoryContract.Presenter) presenter).followUser(userId);
            }
        }
        if (adEnabled && adMoPubAdapter != null) {
            if ((adMoPubAdapter != null) && (feedAdapter != null) && isRowOf(adMoPubAdapter.getOriginalPosition(position), userId)) {
                feedAdapter.getData().get(adMoPubAdapter.getOriginalPosition(position)).setIsLiked(!boo);
                adMoPubAdapter.notifyItemChanged(position, "payload");
            }
        } else {
            if (feedAdapter != null && isRowOf(position, userId)) {
                feedAdapter.getData().get(position).setIsLiked(!boo);
                feedAdapter.notifyItemChanged(position, "payload");
            }
        }
    }

    /**
     * Whether this list's row at index holds the user: a like from another country's list or
     * another screen names a position of its own list.
     */
    private boolean isRowOf(int index, long userId) {
        return index >= 0 && index < feedAdapter.getData().size() && feedAdapter.getData().get(index).getUserId() == userId;
    }

    @Subscribe
    public void onEvent(ImMessageEvent imMessageEvent) {
        if (imMessageEvent == null) return;
        if (imMessageEvent.getCount() != 1000) {
            return;
        }
        if (imMessageEvent.getStatus() != countryId) return;
        int position = imMessageEvent.getType();
        long toUserId = imMessageEvent.getUserId();
        UserInfo userInfo = imMessageEvent.getTargetUser();
        if (adEnabled && adMoPubAdapter != null) {
            if ((adMoPubAdapter != null) && (feedAdapter != null)) {
                feedAdapter.getData().get(adMoPubAdapter.getOriginalPosition(position)).setIsSayHi(1);
                adMoPubAdapter.notifyItemChanged(position, "payload");
            }
        } else {
            if (feedAdapter != null) {
                feedAdapter.getData().get(position).setIsSayHi(1);
                feedAdapter.notifyItemChanged(position, "payload");
            }
        }
        ToastUtils2.showActionToast(true, ResourceUtils.getResources2().getString(R.string.toast_say_hi1),
                ResourceUtils.getResources2().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, view1 -> openChat(toUserId, userInfo, view1));
    }

    private static void openChat(long toUserId, UserInfo userInfo, View view) {
        IMChatActivity.start(SocialApplication.getInstance(), toUserId, userInfo);
    }

    @Subscribe
    public void onMediaEvent(MediaChangedEvent mediaChangedEvent) {
        if (mediaChangedEvent == null) return;
        if (feedAdapter != null) {
            feedAdapter.notifyItemChanged(mediaChangedEvent.getPosition());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseImageLoading();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (!initialLoaded) {
            loadData(true);
            initialLoaded = true;
        }
        if ((!adLoaded) && (!AdManager2.isAdsDisabled()) && (adEnabled) && (isOpen) &&
                (adMoPubAdapter != null) && (feedAdapter != null) && (feedAdapter.getItemCount() > 0)) {
            if (adMoPubAdapter.getItemCount() == feedAdapter.getItemCount()) {
                adMoPubAdapter.loadAds(AdUnitIds.splashUnitId, adRequestParameters);
                adLoaded = true;
            }
        }
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        pauseImageLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resumeImageLoading();
    }

    private void pauseImageLoading() {
        MediaPlayerHelper.getInstance().reset();
        if (feedAdapter != null) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    private void resumeImageLoading() {
        MediaPlayerHelper.getInstance().release();
        if (feedAdapter != null) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    private void setupEmptyAndErrorViews() {
        EmptyView emptyView = (EmptyView) ((RecyclerRefreshBinding2) binding).multiView.getView(2);
        if (emptyView == null) {
            return;
        }
        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(this::retryOnEmpty);
        ErrorView errorView = (ErrorView) ((RecyclerRefreshBinding2) binding).multiView.getView(1);
        errorView.setOnRetryListener(this::retryOnError);
    }

    private void retryOnEmpty() {
        if (NetworkUtils.isNetworkAvailable(getSafeContext())) {
            loadData(true);
        }
    }

    private void retryOnError() {
        if (NetworkUtils.isNetworkAvailable(getSafeContext())) {
            loadData(true);
        }
    }

    @Override
    public void onDestroyView() {

        if (adEnabled) {
            if (adMoPubAdapter != null) {
                adMoPubAdapter.destroy();
            }
        }
        super.onDestroyView();
    }

    @Override
    public Context getContext2() {
        return activity;
    }
}
