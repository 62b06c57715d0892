/*
 * Shows a two-column list of audio rooms for one topic under a banner carousel header, and opens a
 * room when one is tapped. Room pages are requested through the presenter, 20 at a time, and its
 * callbacks either replace or append the list. Each refresh also fetches the banners directly from
 * ApiClient. Banners feed the pager, a row of indicator dots and a four-second ticker that
 * advances the pager. Fragment visibility, resume and pause toggle the adapter's playing flag.
 * initRoomList must run before the first load, since it inflates the header that banner replies
 * write to.
 */
package com.quabeno.live.ui.audio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseMvpFragment;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.util.NetworkUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.RefreshRecyclerBinding8;
import com.quabeno.live.databinding.VoiceHeadItemBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.PopupInfo;
import com.quabeno.live.network.bean.RoomListResponse;
import com.quabeno.live.ui.audio.AudioRoomActivity;
import com.quabeno.live.ui.audio.RoomEntryChecker;
import com.quabeno.live.ui.audio.adapter.AudioListAdapter;
import com.quabeno.live.ui.audio.adapter.BannerPagerAdapter;
import com.quabeno.live.ui.audio.contract.SelectionContract;
import com.quabeno.live.ui.audio.floatview.FloatRoomManager;
import com.quabeno.live.ui.audio.presenter.AudioHomePresenter;
import com.quabeno.live.ui.audio.stream.AudioStreamManager;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.CustomGridLayoutManager;
import com.quabeno.live.widget.DefaultLoadMoreView;
import com.quabeno.live.widget.JumpRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as the View2 side of SelectionContract: presenter results arrive through showSelectResult
 * and showCancelResult, and loading states through the show and hide methods.
 */
public class AudioHomeFragment extends BaseMvpFragment implements SelectionContract.View2 {

    /**
     * Topic sent with every room request; it comes from the "topic_type" argument and stays 0 when
     * there are no arguments.
     */
    private int topicType = 0;
    /**
     * Room page number; loadRooms resets it to 1 on a refresh or an empty list and raises it by
     * one otherwise.
     */
    private int page = 1;
    private AudioListAdapter roomAdapter;
    private BannerPagerAdapter bannerAdapter;
    /**
     * Current banner list; onBannersLoaded swaps in the response list, and the indicator sizing
     * and the modulo in onPageSelected read from this field.
     */
    private List<PopupInfo> banners = new ArrayList<>();
    private Disposable bannerDisposable;
    /**
     * Header binding that holds the pager and the indicator row; it stays null until initView
     * inflates it.
     */
    private VoiceHeadItemBinding binding2;
    /**
     * Handle of the auto-scroll ticker, null when no ticker is running.
     */
    private Disposable autoScrollDisposable;

    /**
     * The topic type travels in the arguments and is read back in initView, so it is still there
     * if the fragment is re-created.
     */
    public static AudioHomeFragment newInstance(int type) {
        AudioHomeFragment fragment = new AudioHomeFragment();
        Bundle args = new Bundle();
        args.putInt("topic_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

        if (getArguments() != null) {
            topicType = getArguments().getInt("topic_type");
        }
        // The list and its header must exist before loadRooms, because a banner reply writes to
        // the header binding.
        initRoomList();
        loadRooms(true);
    }

    @Override
    public void onMessageEvent(String message) {
        if ("EVENT_UPDATE_AUDIO_FRAGMENT".equals(message)) {
            // Refresh the room list and banners
            loadRooms(true);
        }
    }

    /**
     * Each request carries a fresh UUID and timestamp. The reply is handled on the main thread,
     * and errors are only printed, so the banners keep their last state.
     */
    private void loadBanners() {
        bannerDisposable = ApiClient.getInstance().bannerList(1, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBannersLoaded,
                        throwable -> throwable.printStackTrace()
                );
    }

    /**
     * A null response leaves the banner list untouched; in either case the request handle is
     * disposed afterwards.
     */
    private void onBannersLoaded(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(response)) {
            banners.clear();
            // The list is replaced, not refilled, with whatever the response holds; a null list
            // leaves it empty.
            if (response.getData() != null) {
                banners = (List<PopupInfo>) response.getData();
            }
            updateBanners();
        }
        RxUtils.disposeSafely(bannerDisposable);
    }

    private void initBanner() {
        bannerAdapter = new BannerPagerAdapter();
        binding2.viewPager.setAdapter(bannerAdapter);
        // onPageSelected and buildIndicators reduce the pager index to a banner with index %
        // banners.size(), so the pager index can run far beyond the banner count.
        binding2.viewPager.setCurrentItem(1073741823);
        binding2.viewPager.setClipChildren(false);
        bannerAdapter.setOnBannerClickListener(this::onBannerClick);
        binding2.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The size check avoids a modulo by zero before any banners arrive; with 3
                // banners, page 7 selects dot 1.
                if (banners.size() > 0) {
                    updateIndicator(i % banners.size());
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * The tap is logged before any checks, so offline taps are counted too.
     */
    private void onBannerClick(View v, PopupInfo banner, int position) {

        MobclickAgent.onEvent(SocialApplication.getInstance(), "live_banner_click");

        if (!NetworkUtils.isNetworkAvailable(activity)){
            ToastUtils2.showToast(1000);
            return;
        }

        // Only users whose vipType is 1 open the banner link; everyone else is sent to the
        // subscription screen.
        if (AppPrefs.getInstance().getUserInfo().getVipType() == 1){
            JumpRouter.openUrl(activity, banner.getUrl(), true);
        }else{
            SubscriptionActivity.start(activity);
        }
    }

    /**
     * An empty list hides the pager and returns before the indicators or the ticker are touched.
     */
    private void updateBanners() {
        if (banners.size() <= 0) {
            binding2.viewPager.setVisibility(View.GONE);
            return;
        }

        bannerAdapter.setBanners(getActivity(), banners);
        buildIndicators();
        // With 2 or more banners the dot row shows and swiping is on. A single banner hides the
        // dots and locks the pager, and the ticker started below then does nothing, because
        // scrollToNextBanner needs more than one banner.
        if (banners != null && banners.size() >= 2) {
            binding2.contentLayout.setVisibility(View.VISIBLE);
            binding2.viewPager.setScroll(true);
        } else {
            binding2.contentLayout.setVisibility(View.GONE);
            binding2.viewPager.setScroll(false);
        }
        
        // 启动自动滚动
        startAutoScroll();
    }

    /**
     * Rebuilds one dot per banner; count is at least 1 here because updateBanners returns on an
     * empty list. The dot for the current page wraps its drawable, the others are 4 dp squares,
     * and every dot gets a 4 dp right margin.
     */
    private void buildIndicators() {
        binding2.contentLayout.removeAllViews();
        int count = banners.size();
        int item = binding2.viewPager.getCurrentItem();

        for (int i = 0; i < count; i++) {
            ImageView img = new ImageView(getActivity());
            int size = DisplayUtils.dpToPx(4);
            img.setBackgroundResource(R.drawable.banner_tab);
            LinearLayout.LayoutParams params =
                    (item % count) == i ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT) : new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size;
            binding2.contentLayout.addView(img, params);
            img.setSelected((item % count) == i);
        }
    }

    /**
     * Resizes the existing dots in place instead of rebuilding them: the dot at index wraps its
     * content and is selected, and the rest shrink to 4 dp; an empty row is left alone.
     */
    private void updateIndicator(int index) {
        int count1 = binding2.contentLayout.getChildCount();
        if (count1 <= 0) return;
        for (int i = 0; i < count1; i++) {
            View item1 = binding2.contentLayout.getChildAt(i);
            int size = DisplayUtils.dpToPx(4);
            LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) item1.getLayoutParams();
            if (index == i) {
                para.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                para.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                para.width = size;
                para.height = size;
            }

            item1.setLayoutParams(para);
            item1.setSelected(index == i);
        }
    }

    /**
     * Becoming visible reloads the first page and the banners, and lets the room rows play.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        loadRooms(true);
        setRoomsActive(true);
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        setRoomsActive(false);
    }

    /**
     * Both resume and pause work out playability from the whole parent chain rather than passing a
     * fixed value.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean allowPlay = isVisibleToUser();
        setRoomsActive(allowPlay);
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean allowPlay = isVisibleToUser();
        setRoomsActive(allowPlay);
    }

    /**
     * Flips the adapter's playing flag and rebinds every row, the header included, with payload 1
     * so that only the partial bind runs. Nothing happens before initRoomList has created the
     * adapter.
     */
    private void setRoomsActive(boolean active) {
        if (roomAdapter != null) {
            roomAdapter.setPlaying(active);
            roomAdapter.notifyItemRangeChanged(0, roomAdapter.getItemCount(), 1);
        }
    }

    /**
     * Sets up the grid, the header, and the refresh and click handlers; the adapter's playing flag
     * starts from the current fragment visibility.
     */
    private void initRoomList() {
        roomAdapter = new AudioListAdapter();
        roomAdapter.setPlaying(isFragmentVisible());
        roomAdapter.setEnableLoadMore(false);
        CustomGridLayoutManager linearLayoutManager = new CustomGridLayoutManager(getSafeContext(), 2);
        roomAdapter.setLoadMoreView(new DefaultLoadMoreView());
        roomAdapter.bindToRecyclerView(((RefreshRecyclerBinding8) binding).recycler);
        ((RefreshRecyclerBinding8) binding).recycler.setLayoutManager(linearLayoutManager);
        ((RefreshRecyclerBinding8) binding).recycler.setAdapter(roomAdapter);
        ((RefreshRecyclerBinding8) binding).recycler.getItemAnimator().setChangeDuration(0L);
        ((androidx.recyclerview.widget.SimpleItemAnimator) ((RefreshRecyclerBinding8) binding).recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        roomAdapter.setOnLoadMoreListener(this::loadMoreRooms, ((RefreshRecyclerBinding8) binding).recycler);

        ((RefreshRecyclerBinding8) binding).refresh.setOnRefreshListener(this::refreshRooms);
        roomAdapter.setOnItemClickListener(this::onRoomClick);

        // Runs last because the header is added to roomAdapter, which must already exist.
        initView();
    }

    private void loadMoreRooms() {
        loadRooms(false);
    }

    private void refreshRooms() {
        loadRooms(true);

        MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_refresh");
    }

    /**
     * Posts "FINISH_LIVE" on the default EventBus and logs analytics by vipType before the entry
     * check. Only when RoomEntryChecker allows entry does it stop a floating room's streams, clear
     * the floating flag and open the tapped room with its id and room type.
     */
    private void onRoomClick(BaseQuickAdapter adapter, View view, int position) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_click_vip");
        }

        EventBus.getDefault().post("FINISH_LIVE");

        if (AppPrefs.getInstance().getUserInfo().getVipType() == 1){
            MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_click_vip");

        }else{
            MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_vip_show");
            MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_click_nonvip");
        }

        if (RoomEntryChecker.checkCanCreateRoom(activity)) {
            List<RoomListResponse.Room> list = adapter.getData();

            // Streams are stopped only while a room is floating; the flag is then cleared whatever
            // its value was.
            if (FloatRoomManager.getInstance().isFloating()){
                AudioStreamManager.stopAll(FloatRoomManager.getInstance().getStreamIds());
            }

            FloatRoomManager.getInstance().setFloating(false);
            MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_enter_succ");

            AudioRoomActivity.start(activity, list.get(position).getId(), list.get(position).getRoomType());
        }
    }

    private void initView() {
        // Inflated without a parent and attached by the adapter as a header, which is why the
        // loading and empty checks subtract one from getItemCount.
        binding2 = VoiceHeadItemBinding.inflate(getLayoutInflater(), null, false);
        initBanner();
        roomAdapter.addHeaderView(binding2.getRoot());
    }

    /**
     * A refresh or an empty list restarts at page 1 and reloads the banners; otherwise the next
     * page is requested, so two load-mores move page from 1 to 3. Each call asks for 20 rooms and
     * is skipped when there is no presenter.
     */
    private void loadRooms(boolean isRefresh) {
        if (isRefresh || roomAdapter.getData().size() == 0) {
            page = 1;
            loadBanners();
        } else {
            page++;
        }
        if (presenter != null) {
            ((SelectionContract.Presenter) presenter).submitSelection(topicType, AppPrefs.getInstance().getCountryId(), page, 20, isRefresh);
        }
    }

    @Override
    protected SelectionContract.Presenter createPresenter() {
        return new AudioHomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_fragment;
    }

    @Override
    public void showLoading() {

        // getItemCount minus one leaves out the header row, so state 3 shows only when no rooms
        // are listed and no pull-to-refresh is running; otherwise state 0 keeps the list visible.
        if (!((RefreshRecyclerBinding8) binding).refresh.isRefreshing() && roomAdapter.getItemCount()-1 <= 0) {
            ((RefreshRecyclerBinding8) binding).multiView.setViewState(3);
        } else {
            ((RefreshRecyclerBinding8) binding).multiView.setViewState(0);
        }
    }

    /**
     * Ends both the refresh and load-more spinners, then shows state 0 if any room is listed and
     * state 2 if none is.
     */
    @Override
    public void hideLoading() {
        ((RefreshRecyclerBinding8) binding).refresh.setRefreshing(false);
        if (roomAdapter != null){
            roomAdapter.loadMoreComplete();
            if (roomAdapter.getItemCount()-1 > 0) {
                ((RefreshRecyclerBinding8) binding).multiView.setViewState(0);
            } else {
                ((RefreshRecyclerBinding8) binding).multiView.setViewState(2);
            }
        }
    }

    /**
     * State 1 appears only when no room is listed; existing rows stay visible.
     */
    @Override
    public void showEmptyView() {
        if (roomAdapter.getItemCount()-1 > 0) {
            ((RefreshRecyclerBinding8) binding).multiView.setViewState(0);
        } else {
            ((RefreshRecyclerBinding8) binding).multiView.setViewState(1);
        }
    }

    /**
     * Handled the same way as the empty case: rows already listed win over state 1.
     */
    @Override
    public void showErrorView() {
        if (roomAdapter.getItemCount()-1 > 0) {
            ((RefreshRecyclerBinding8) binding).multiView.setViewState(0);
        } else {
            ((RefreshRecyclerBinding8) binding).multiView.setViewState(1);
        }
    }

    /**
     * Replaces the whole list with the returned rooms.
     */
    @Override
    public void showSelectResult(BaseResponse<RoomListResponse> response) {
        roomAdapter.setNewData(response.getData().getRoomList());
    }

    /**
     * Appends a non-empty page; a null response, null data or an empty room list ends load-more
     * instead.
     */
    @Override
    public void showCancelResult(BaseResponse<RoomListResponse> response) {

        if (roomAdapter != null){
            if (response != null && response.getData() != null && response.getData().getRoomList().size() > 0){
                roomAdapter.addData(response.getData().getRoomList());
            }else{
                roomAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        // The ticker and a late banner reply both touch this view's pager; a new view reloads the
        // banners and starts the ticker again.
        stopAutoScroll();
        RxUtils.disposeSafely(bannerDisposable);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the banner request is disposed here; the auto-scroll ticker is stopped with the
        // view.
        RxUtils.disposeSafely(bannerDisposable);
    }

    /**
     * Walks up to the outermost parent fragment and requires both its user-visible hint and this
     * fragment's own visibility; with no parent, only the latter counts.
     */
    private boolean isVisibleToUser() {
        Fragment p = getParentFragment();
        Fragment top = p;
        while (p != null) {
            top = p;
            p = p.getParentFragment();
        }
        if (top != null) {
            return top.getUserVisibleHint() && isFragmentVisible();
        }
        return isFragmentVisible();
    }
    
    /**
     * Stops any running ticker first, so repeated banner updates do not stack tickers. Ticks
     * arrive every 4000 ms on the main thread, where the pager can be touched.
     */
    private void startAutoScroll() {
        stopAutoScroll();
        autoScrollDisposable = Observable.interval(4000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAutoScrollTick,
                        throwable -> throwable.printStackTrace()
                );
    }
    
    private void onAutoScrollTick(Long tick) throws Exception {
        scrollToNextBanner();
    }
    
    protected void stopAutoScroll() {
        if (autoScrollDisposable != null) {
            autoScrollDisposable.dispose();
            autoScrollDisposable = null;
        }
    }
    
    /**
     * Moves the pager one page on, wrapping to 0 when the adapter's count is reached. It does
     * nothing before the banner adapter exists or with fewer than two banners.
     */
    public void scrollToNextBanner() {
        if (bannerAdapter == null) {
            return;
        }
        if (banners.size() <= 0 || banners.size() <= 1) {
            return;
        }
        int current = binding2.viewPager.getCurrentItem();
        int next = current + 1;
        
        // 如果到达末尾，回到开头
        if (next >= bannerAdapter.getCount()) {
            next = 0;
        }
        
        binding2.viewPager.setCurrentItem(next);
    }
}
