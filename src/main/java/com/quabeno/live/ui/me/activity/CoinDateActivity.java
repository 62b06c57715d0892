/*
 * Shows level-upgrade progress and a wallet breakdown on one scrolling page, filled by two
 * independent network requests. The upgrade-task response fills the header with the avatar and
 * total coins. It also builds a horizontal level list and a card pager whose selection scrolls the
 * list so the matching level dot stays in place. A scroll listener fades in a second toolbar and
 * swaps its colors as the page moves. The wallet-criteria response builds one tab title and one
 * CoinDetailFragment per entry and links the tab strip and pager both ways; each request's
 * Disposable is released on completion, on re-request and in onDestroy.
 */
package com.quabeno.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.base.common.web.WebViewActivity;
import com.quabeno.live.databinding.TaskCenterBaseBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.AnchorUpgradeTask;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.InterWalletInfo;
import com.quabeno.live.network.bean.UpgradeTaskInfo;
import com.quabeno.live.ui.me.adapter.TaskBannerPagerAdapter;
import com.quabeno.live.ui.me.adapter.TaskLevelAdapter;
import com.quabeno.live.ui.me.fragment.CoinDetailFragment;
import com.quabeno.live.ui.me.view.AlphaPageTransformer;
import com.quabeno.live.ui.me.view.SmoothScrollLayoutManager;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.RxUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CoinDateActivity extends BaseActivity<TaskCenterBaseBinding> {
    /**
     * Each Disposable is released by its own callbacks once a response or error arrives, and again
     * in onDestroy so no callback touches views after the activity is gone.
     */
    private Disposable upgradeTaskDisposable;
    private Disposable walletDisposable;
    /**
     * Stays false until the card pager first reports a scroll-state change; onPageSelected ignores
     * selections made before that, so the initial positioning of the level list is left to
     * scrollToItem.
     */
    private boolean pageScrolled;
    /**
     * Read in initData; it sizes the level adapter's items and sets the fixed per-item distance
     * used by scrollByOffset.
     */
    private int screenWidth;
    /**
     * Filled side by side in onWalletCriteriaLoaded, one title and one fragment per wallet entry
     * in the same order, so tab i labels page i.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<CoinDetailFragment> walletFragments = new ArrayList<>();
    /**
     * Index of the level whose dot the list is currently aligned to; set by scrollByOffset for the
     * initial item and advanced by alignDotsAndScroll after each accepted page change.
     */
    private int currentPosition = 0;

    /**
     * Last clamped scroll offset used for the toolbar alpha, between 0 and the 170dp limit of the
     * scroll listener.
     */
    private int toolbarScrollY = 0;
    /**
     * Measured height of topLayout, set in a post() once it has been laid out; while it is still
     * 0, the floating toolbar only appears if topLayout's screen Y is negative.
     */
    private int headerHeight = 0;


    public static void start(Context context) {
        Intent starter = new Intent(context, CoinDateActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.coin_date_activity;
    }

    @Override
    protected void initView() {
        applyStatusBar(true);
        // The header and the floating toolbar each have their own rule and back buttons, wired to
        // the same actions.
        binding.ruleImage.setOnClickListener(this::onHeaderRuleClick);
        binding.bottomRuleImage.setOnClickListener(this::onToolbarRuleClick);
        binding.backImage.setOnClickListener(this::onCloseClick);
        binding.bottomBackImage.setOnClickListener(this::onBackClick);

        // Starts the upgrade-task request; the header, level list and card pager are built only
        // when its response arrives.
        updateSecureFlag();
        // Runs alongside the upgrade-task request; the wallet tabs appear whenever their own
        // response arrives, independent of the other.
        loadWalletCriteria();
        MobclickAgent.onEvent(SocialApplication.getInstance(), "livereport_view");
    }

    private void onHeaderRuleClick(View view) {
        WebViewActivity.start(this, "https://help.example/level/english");
        MobclickAgent.onEvent(SocialApplication.getInstance(), "livereport_level_click");
    }

    private void onToolbarRuleClick(View view) {
        WebViewActivity.start(this, "https://help.example/level/english");
        MobclickAgent.onEvent(SocialApplication.getInstance(), "livereport_level_click");
    }

    private void onCloseClick(View view) {
        finish();

    }
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        // Cached here because bindUpgradeInfo and scrollByOffset both size items and scroll
        // distances from it.
        screenWidth = DisplayUtils.getScreenWidth();
    }


    @Override
    protected boolean isSecureScreen() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.disposeSafely(upgradeTaskDisposable);
        RxUtils.disposeSafely(walletDisposable);
    }

    /**
     * Cancels any upgrade-task request still in flight before issuing a new one, so only the
     * latest response is bound. Each call sends a fresh random UUID and the current time; results
     * are observed on the main thread because bindUpgradeInfo touches views.
     */
    public void updateSecureFlag() {
        if (CommonUtils.isNotNull(this.upgradeTaskDisposable)) {
            RxUtils.disposeSafely(this.upgradeTaskDisposable);
        }
        this.upgradeTaskDisposable =
                ApiClient.getApi()
                        .getUpgradeTaskInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onUpgradeTaskLoaded, this::onUpgradeTaskError);

    }


    /**
     * A null response skips binding; otherwise its data is treated as UpgradeTaskInfo. The
     * disposable is released in both cases.
     */
    private void onUpgradeTaskLoaded(BaseResponse response) throws Exception {
        if (CommonUtils.isNotNull(response)) {
            bindUpgradeInfo((UpgradeTaskInfo) response.getData());
        }
        RxUtils.disposeSafely(this.upgradeTaskDisposable);
    }

    /**
     * Failures are only printed; the page keeps whatever it showed before, and the disposable is
     * released.
     */
    private void onUpgradeTaskError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.disposeSafely(this.upgradeTaskDisposable);
    }

    /**
     * Builds the whole upgrade section from one response. The level list and the card pager get
     * the same data and the same default index, so card i and list item i describe the same level.
     * The pager listener keeps them in step, and the page scroll listener that drives the floating
     * toolbar is installed here too.
     */
    private void bindUpgradeInfo(UpgradeTaskInfo upgradeTaskInfo) {
        int totalCoins = upgradeTaskInfo.getCurrentCumulativeCoins();
        List<AnchorUpgradeTask> upgradeTasks = upgradeTaskInfo.getAnchorUpgradeTaskList();
        // Starts one level past the current one unless the current level is already the last.
        int defaultIndex = getDefaultIndex(upgradeTaskInfo);
        // The avatar is cached on disk and in memory and drawn without cross-fade or
        // transformation.
        RequestOptions options= new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .dontTransform()
                .skipMemoryCache(false);
        Glide.with(this)
                .load(upgradeTaskInfo.getHeadPic())
                .apply(options)
                .into(binding.profileImage);
        binding.totalCoinsText.setText(String.valueOf(totalCoins));
        TaskLevelAdapter levelAdapter = new TaskLevelAdapter(upgradeTaskInfo, defaultIndex,
                screenWidth);
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(this,
                RecyclerView.HORIZONTAL, false);
        binding.reportTaskList.setHasFixedSize(true);
        binding.reportTaskList.setLayoutManager(layoutManager);
        binding.reportTaskList.setAdapter(levelAdapter);
        // The adapter also holds upgradeTaskInfo from its constructor; the task list passed here
        // is the row data it renders.
        levelAdapter.setNewData(upgradeTasks);
        // Keeps one card on each side of the current one created.
        binding.cardViewPager.setOffscreenPageLimit(1);
        binding.cardViewPager.setAdapter(new TaskBannerPagerAdapter(upgradeTaskInfo, defaultIndex,
                this));
        binding.cardViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ignored until the first scroll-state change, so selections before any drag or
                // settle do not move the list. After that, each selected card pulls its level dot
                // into the place of the previous one.
                if (pageScrolled) {
                    alignDotsAndScroll(binding.reportTaskList, layoutManager, levelAdapter,
                            position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pageScrolled = true;
            }
        });
        // Cards sit 5dp apart; reverse drawing order is on, and each card's look while it moves
        // comes from AlphaPageTransformer.
        binding.cardViewPager.setPageMargin(DisplayUtils.dp2px(5));
        binding.cardViewPager.setPageTransformer(true, new AlphaPageTransformer());
        // Opens on the default card; the list is positioned separately just below, because the
        // pager listener ignores this selection.
        binding.cardViewPager.setCurrentItem(defaultIndex);
        // Posted so the list is scrolled after its next layout pass rather than immediately.
        binding.reportTaskList.post(() -> scrollToItem(defaultIndex));
        // Marks the default level as selected in the list to match the card shown.
        levelAdapter.setSelectedPosition(defaultIndex);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                                         // State kept inside the listener: maxOffset is the
                                                         // 170dp span over which the toolbar fades in, and
                                                         // titleColor is white's RGB with its alpha byte
                                                         // cleared so an alpha can be ORed in.
                                                         int previousOffset = 0;
                                                         int maxOffset = DisplayUtils.dp2px(170);
                                                         int titleColor = ContextCompat.getColor(getApplicationContext(), R.color.colorWhite) & 0xffffff;

                                                         @Override
                                                         public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                                                             int[] topLayoutLocation = new int[2];
                                                             binding.topLayout.getLocationOnScreen(topLayoutLocation);
                                                             // The floating toolbar shows once topLayout's top
                                                             // edge on screen rises above its own measured
                                                             // height, and hides again when it moves back down.
                                                             if (topLayoutLocation[1] < headerHeight) {
                                                                 binding.bottomLayout.setVisibility(View.VISIBLE);
                                                             } else {
                                                                 binding.bottomLayout.setVisibility(View.INVISIBLE);
                                                             }
                                                             if (previousOffset < maxOffset) {
                                                                 // Clamps y to maxOffset; a clamped y is still 0 only
                                                                 // when the page is at the very top, which the check
                                                                 // further down relies on.
                                                                 y = Math.min(maxOffset, y);
                                                                 int offSet = y <= maxOffset ? y : maxOffset;
                                                                 toolbarScrollY = offSet;
                                                                 // toolbar background alpha grows with the scroll offset
                                                                 int color = (toolbarScrollY * 255 / maxOffset) << (8 * 3) | titleColor;
                                                                 // Example with maxOffset 510px: y 255 gives alpha
                                                                 // 255*255/510 = 127, shifted into the top byte and
                                                                 // ORed with 0xFFFFFF to give 0x7FFFFFFF,
                                                                 // half-transparent white. A y of 510 or more gives
                                                                 // fully opaque 0xFFFFFFFF.
                                                                 binding.bottomLayout.setBackgroundColor(color);
                                                             }

                                                             // Only the exact top position shows the header and
                                                             // the white toolbar title and icons. Any other
                                                             // offset hides the header and switches the toolbar
                                                             // to its black title and icons.
                                                             if (y == 0) {
                                                                 binding.topLayout.setVisibility(View.VISIBLE);
                                                                 binding.bottomTitleText.setTextColor(Color.WHITE);
                                                                 binding.bottomBackImage.setImageResource(R.drawable.img_back);
                                                                 binding.bottomRuleImage.setImageResource(R.drawable.icon_wallet_rule);
                                                             } else {
                                                                 binding.topLayout.setVisibility(View.INVISIBLE);
                                                                 binding.bottomTitleText.setTextColor(Color.BLACK);
                                                                 binding.bottomBackImage.setImageResource(R.drawable.img_back_black);
                                                                 binding.bottomRuleImage.setImageResource(R.drawable.icon_wallet_rule_black);
                                                             }
                                                         }
                                                     }
        );

        // Measured in a post() because getHeight() is 0 before the view is laid out; the scroll
        // listener reads headerHeight.
        binding.topLayout.post(new Runnable() {
            @Override
            public void run() {
                headerHeight = binding.topLayout.getHeight();
            }
        });
    }

    /**
     * Initial positioning only: moves the list by a fixed step per item rather than measuring
     * dots, and records that item as currentPosition.
     */
    private void scrollToItem(int firstItem) {
        scrollByOffset(binding.reportTaskList, firstItem);
    }

    /**
     * Scrolls the level list so the dot of the newly selected card takes the place of the
     * previously selected one; does nothing unless both positions are currently visible, since findViewByPosition()
     * would otherwise return no view.
     */
    private void alignDotsAndScroll(RecyclerView recyclerView, SmoothScrollLayoutManager linearLayoutManager
            , TaskLevelAdapter levelAdapter, int position) {
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

        // All four bounds are checked with the non-short-circuit |. Any target or previous item
        // outside the visible range returns before findViewByPosition is called.
        if (position < firstVisiblePosition | position > lastVisiblePosition |
                currentPosition < firstVisiblePosition | currentPosition > lastVisiblePosition) {
            return;
        }
        View toView = linearLayoutManager.findViewByPosition(position);
        View fromView = linearLayoutManager.findViewByPosition(currentPosition);
        ImageView toCenterView = toView.findViewById(R.id.time_line_dot_center);
        ImageView fromCenterView = fromView.findViewById(R.id.time_line_dot_center);
        // Screen X of the two center dots; the list is scrolled by their gap so the target dot
        // lands where the old one was.
        int toCenterX = getScreenX(toCenterView);
        int fromCenterX = getScreenX(fromCenterView);
        // Both branches scroll by toCenterX - fromCenterX. For example, a previous dot at x=300
        // and a target at x=732 scroll by +432, and the reverse case by -432.
        if (currentPosition >= position) {
            recyclerView.smoothScrollBy(-(fromCenterX - toCenterX), 0);
        } else {
            recyclerView.smoothScrollBy(toCenterX - fromCenterX, 0);
        }
        // Selection and currentPosition change only after a scroll was issued. A rejected
        // selection leaves both on the old item, so the next comparison still starts from the old
        // dot.
        levelAdapter.setSelectedPosition(position);
        currentPosition = position;
    }

    /**
     * Returns the view's left edge in screen coordinates, so dots inside different list items can
     * be compared directly.
     */
    private int getScreenX(View fromView) {
        int[] fromViewPosition = new int[2];
        fromView.getLocationOnScreen(fromViewPosition);
        return fromViewPosition[0];
    }

    private void scrollByOffset(RecyclerView reportTaskList, int position) {
        // Each step is half the screen minus a tenth of it. On a 1080px screen that is 540 - 108 =
        // 432px per item, so position 3 scrolls 1296px; RTL layouts negate the distance to scroll
        // the other way.
        int scrollX = (screenWidth / 2 - (int) (screenWidth * 0.1)) * position;
        if (DisplayUtils.isRtl()) {
            scrollX *= -1;
        }
        reportTaskList.scrollBy(scrollX, 0);
        currentPosition = position;
    }

    /**
     * Example: with five tasks (last index 4), a current level of 2 yields 3, while level 4 stays
     * 4. The result indexes both the level list and the card pager.
     */
    private int getDefaultIndex(UpgradeTaskInfo upgradeTaskInfo) {
        int currentLevel = upgradeTaskInfo.getCurrentLevel();
        return currentLevel < upgradeTaskInfo.getAnchorUpgradeTaskList().size() - 1 ?
                currentLevel + 1 : currentLevel;
    }

    /**
     * Same pattern as updateSecureFlag: an in-flight request is cancelled, a fresh UUID and
     * timestamp are sent, and results are handled on the main thread.
     */
    public void loadWalletCriteria() {
        if (CommonUtils.isNotNull(this.walletDisposable)) {
            RxUtils.disposeSafely(this.walletDisposable);
        }
        this.walletDisposable =
                ApiClient.getApi()
                        .getWalletCriteriaList(UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onWalletCriteriaLoaded, this::onWalletCriteriaError);
    }


    private void onWalletCriteriaLoaded(BaseResponse response) throws Exception {
        // The data is read as a list of InterWalletInfo; a null or empty list builds no tabs and
        // leaves the wallet pager empty.
        ArrayList<InterWalletInfo> data = (ArrayList<InterWalletInfo>) response.getData();
        if (CommonUtils.isNotNull((Object) data) && data.size() > 0) {
            titles.clear();
            for (InterWalletInfo criteria : data) {
                // Type "100" uses the localized total-balance title; every other type uses the
                // entry's own description.
                if ("100".equalsIgnoreCase(criteria.getType())) {
                    titles.add(getResources().getString(R.string.live_total_balance));
                } else {
                    titles.add(criteria.getDesc());
                }
                // One fragment per entry, created with the entry's type and added in the same
                // order as its title.
                walletFragments.add(CoinDetailFragment.newInstance(criteria.getType()));
            }
            // Reached only with at least one title, which initTabs relies on when it bolds the
            // first tab.
            initTabs();
        }
        RxUtils.disposeSafely(this.walletDisposable);
    }

    private void onWalletCriteriaError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // An error clears the titles but builds no tabs, so the wallet pager stays as it was.
        titles.clear();
        RxUtils.disposeSafely(this.walletDisposable);
    }

    /**
     * Links the wallet pager and the tab strip both ways: a swiped page selects its tab, and a
     * tapped tab selects its page. The titles array is passed in the same order as
     * walletFragments, so tab i labels page i.
     */
    private void initTabs() {

        binding.viewPager.setAdapter(new WalletPagerAdapter(getSupportFragmentManager()));
        //设置滚动监听
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_slide");
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.viewPager.setCurrentItem(0);
        String[] mTitles = titles.toArray(new String[titles.size()]);
        //绑定ViewPager
        binding.tabLayout.setViewPager(binding.viewPager, mTitles);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                binding.viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Bolds only the first tab's title, the one shown by setCurrentItem(0); other tabs keep
        // their normal weight.
        binding.tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    /**
     * getItem hands back the instance already stored in walletFragments instead of building a new
     * one, and getCount follows that list's size.
     */
    private class WalletPagerAdapter extends FragmentStatePagerAdapter {

        WalletPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return walletFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return walletFragments.get(position);
        }
    }
}
