/*
 * Shows three pages describing the boost feature above a pulsing title banner, with a button that
 * either sends non-VIP users to the subscription screen or turns boost on through the API.
 * initView wires the clicks, builds the pager and its dot indicators, then starts the banner
 * animation. Swipes and the prev/next arrows both end in onPageSelected, which keeps currentPage,
 * the title, arrow alpha and indicators in step. The boost request chains supportBoost into a
 * fresh userInfo fetch, caches the user in AppPrefs and closes the screen; disposable holds that
 * chain so the callbacks and onDestroy can release it.
 */
package com.quabeno.live.ui.boost;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.PageAdapter;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.RtlPagerBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.boost.fragments.BoostCompareFragment;
import com.quabeno.live.ui.boost.fragments.BoostExampleFragment;
import com.quabeno.live.ui.boost.fragments.BoostImFragment;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.UUID;

public class BoostActivity extends BaseActivity<RtlPagerBinding> {
    /**
     * Page the arrows move from; onNetChanged clamps it and onPageSelected overwrites it with the
     * pager's real position.
     */
    private int currentPage = 0;
    private Disposable disposable;
    private ArrayList<Fragment> fragments;
    private ValueAnimator animator;

    /**
     * Indexed by pager position in onPageSelected, so it needs at least as many entries as
     * fragments (three each here).
     */
    private int[] tabTitles = new int[]{
            R.string.tv_boost_content,
            R.string.vip_boost_content_1,
            R.string.vip_boost_content_2
    };

    /**
     * BoostNavigator passes the application context, and starting an activity from a non-Activity
     * context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BoostActivity.class);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boost;
    }

    @Override
    protected void initView() {

        setTransparentStatusBar();
        setLightStatusBar(true);
        binding.imageFirst.setOnClickListener(this::onBackClick);
        binding.textFirst.setOnClickListener(this::onBoostClick);
        initPager();
        startAnimation();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Only a VIP state of exactly 1 sends the request; any other value pushes "vip_hot_boost" and
     * opens the subscription screen at position 5.
     */
    private void onBoostClick(View v) {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (userInfo.getVipState()!= 1) {
            NavigationStacks.getInstance().pushPage("vip_hot_boost");
            SubscriptionActivity.startAtPosition(this, 5);
            return;
        }
        updateSecureFlag();
    }

    private void updateSecureFlag() {
        // Passes a random request id, the current time and 1; network work runs on io and both
        // callbacks on the main thread.
        disposable = ApiClient.getService().supportBoost(
                UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                1
        ).map(BoostActivity::passThrough)
                .flatMap(this::fetchUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBoostSuccess, this::onBoostError);

    }

    /**
     * A 200 status from supportBoost switches to the userInfo request; any other status shows an
     * error toast and disposes the chain here.
     */
    private ObservableSource<? extends BaseResponse> fetchUserInfo(BaseResponse response) throws Exception {
        if (response.getStatus() == 200) {
            return ApiClient.getService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis());
        } else {
            ToastUtils2.showError(1000);
            RxUtils.disposeSafely(disposable);
            return null;
        }
    }

    /**
     * The cached user is replaced only on a 200 userInfo status, but the toast and finish happen
     * for any delivered response.
     */
    private void onBoostSuccess(BaseResponse baseResponse) throws Exception {
        if (baseResponse.getStatus() == 200) {
            UserInfo info = (UserInfo) baseResponse.getData();
            AppPrefs.getInstance().setUserInfo(info);
        }
        ToastUtils2.showWithIcon(false, getString(R.string.tv_boost_open), R.drawable.icon_new_correct);
        finish();
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Errors from either request end here, and unlike success this path leaves the activity open.
     */
    private void onBoostError(Throwable throwable) throws Exception {
        ToastUtils2.showError(1000);
        RxUtils.disposeSafely(disposable);
    }

    private void initPager(){
        this.fragments = new ArrayList<>();

        fragments.add(new BoostCompareFragment());
        fragments.add(new BoostExampleFragment());
        fragments.add(new BoostImFragment());
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragments);

        binding.viewPager.setAdapter(adapter);
        // With three pages a limit of 3 keeps every page alive, so swiping never recreates a
        // fragment.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BoostActivity.this.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // If this reports a selection, the container is still empty, so onPageSelected sets only
        // the title and returns early.
        binding.viewPager.setCurrentItem(0);
        initIndicators();
        binding.imageThird.setOnClickListener(this::onPrevClick);
        binding.imgFourth.setOnClickListener(this::onNextClick);
    }

    private void onPrevClick(View v) {
        onNetChanged(true);
    }

    private void onNextClick(View v){
        onNetChanged(false);
    }

    /**
     * Steps back when first is true and forward otherwise, then clamps to 0..size-1: next on page
     * 2 gives 3, clamped to 2; prev on page 0 gives -1, clamped to 0.
     */
    private void onNetChanged(boolean first) {
        if (first) {
            currentPage -= 1;
        } else {
            currentPage += 1;
        }
        if (currentPage <= 0) {
            currentPage = 0;
        }
        if (currentPage >= fragments.size() - 1) {
            currentPage = fragments.size() - 1;
        }
        binding.viewPager.setCurrentItem(currentPage);
    }

    /**
     * One dot per page: the current page's dot is selected and keeps its drawable size through
     * WRAP_CONTENT, the rest are 4 dp squares, each with a 4 dp right margin; at position 0 with
     * three pages, index 0 is wide and 1 and 2 are squares.
     */
    private void initIndicators(){
        binding.container.removeAllViews();
        final int count = fragments.size();
        int position = binding.viewPager.getCurrentItem();

        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(activity);

            int sizeIndicator = DisplayUtils.dp2px(4);

            indicator.setBackgroundResource(R.drawable.banner_tab);
            LinearLayout.LayoutParams indicatorParams;
            if (position % count == i) {
                indicatorParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            } else {
                indicatorParams = new LinearLayout.LayoutParams(sizeIndicator, sizeIndicator);
            }
            indicatorParams.rightMargin = sizeIndicator;
            binding.container.addView(indicator, indicatorParams);
            indicator.setSelected(position % count == i);
        }
    }

    private void onPageSelected(int position) {
        binding.textThird.setText(tabTitles[position]);
        this.currentPage = position;
        int count = binding.container.getChildCount();

        if (count <= 0) {
            return;
        }
        // Both arrows reset to full opacity, then the one at an end is dimmed, so page 0 dims only
        // prev and the last page only next.
        binding.imageThird.setAlpha(1f);
        binding.imgFourth.setAlpha(1f);
        if (position == 0) {
            binding.imageThird.setAlpha(0.5f);
        }
        if (position == fragments.size() - 1) {
            binding.imgFourth.setAlpha(0.5f);
        }
        // Reuses each dot's LayoutParams and resizes them as initIndicators does, so dots aren't
        // recreated per page change.
        for (int i = 0; i < count; i++) {
            View view = binding.container.getChildAt(i);
            int sizeIndicator = DisplayUtils.dp2px(4);
            LinearLayout.LayoutParams indicatorParams = (LinearLayout.LayoutParams) view.getLayoutParams();

            if (position == i) {

                indicatorParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                indicatorParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            } else {
                indicatorParams.width = sizeIndicator;
                indicatorParams.height = sizeIndicator;
            }
            view.setLayoutParams(indicatorParams);
            view.setSelected(position == i);
        }
    }

    private void startAnimation() {
        // Banner width at scale 1 is 85% of the screen; the animator loops from 1 to 1.8 over one
        // second after a 1.5 second delay.
        float parentWidth = DisplayUtils.getScreenWidth() * 0.85F;
        float scale = 1.8f;
        this.animator = ValueAnimator.ofFloat(1f, scale);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleImage.getLayoutParams();
        int maxDifferenceDp = 45;
        animator.addUpdateListener(animation -> updateBanner(scale, parentWidth, maxDifferenceDp, layoutParams, animation));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.INFINITE);
        animator.setDuration(1000L);
        animator.setStartDelay(1500L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

    }

    /**
     * Width grows by (scale - 1) times a dp margin that scales too; height keeps a 315:50 ratio to
     * the base width, and alpha is 1.8 minus scale. With containerWidth 900: at 1.0, width 900,
     * height 142, alpha 0.8; at 1.8, width 900 + 0.8 × dp2px(81), height 257, alpha 0.
     */
    private void updateBanner(float scale, float containerWidth, int difMargin, ConstraintLayout.LayoutParams adParams, ValueAnimator animation) {
        float floatScale = (float) animation.getAnimatedValue();
        float diff = DisplayUtils.dp2px((int)(difMargin*floatScale));
        adParams.width =(int) ((floatScale - 1f) * diff + containerWidth);
        adParams.height = (int) (floatScale * (containerWidth / 315 * 50));
        binding.titleImage.setAlpha(scale - floatScale);
        binding.titleImage.setLayoutParams(adParams);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further updateBanner calls on the binding, and disposing keeps a
        // pending request from toasting or finishing a destroyed activity.
        super.onDestroy();
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        RxUtils.disposeSafely(disposable);

    }

    /**
     * Identity step so the response reaches fetchUserInfo unchanged.
     */
    private static BaseResponse passThrough(BaseResponse baseResponse) throws Exception {
        return baseResponse;
    }
}
