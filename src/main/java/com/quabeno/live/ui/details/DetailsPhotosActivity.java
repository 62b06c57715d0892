/*
 * Shows a user's photos in a swipeable pager opened at a chosen index, with a row of dot
 * indicators. start packs the photo array and index into the intent, initData reads them back, and
 * initView wires the back icon and then builds the pager and dots through updateSecureFlag. Each
 * page change posts a PositionEvent over EventBus with the step from the previous page, and moves
 * the enlarged dot. Tapping a photo or the back icon ends the screen with its shared-element
 * transition.
 */
package com.quabeno.live.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.databinding.PlayerViewBinding;
import com.quabeno.live.ui.details.adapter.SimpleImagePagerAdapter;
import com.quabeno.live.util.DisplayUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户照片列表
 */
public class DetailsPhotosActivity extends BaseActivity<PlayerViewBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Holds the start index from the intent, then the last selected page, which onPageSelected
     * needs to work out the step.
     */
    private int currentPosition;

    /**
     * Stays null when the intent has no photo array, and then no adapter or indicators are set up.
     */
    private List<String> photos;

    /**
     * The caller must pass a non-null starter, since its toBundle() result is used as the start options.
     * Without an Activity context, NEW_TASK is added so the start works from other contexts.
     */
    public static void start(Context context, String[] photos, int position, androidx.core.app.ActivityOptionsCompat starter) {
        Intent intent = new Intent(context, DetailsPhotosActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("STRINGS", photos);
        intent.putExtra("USER_POSITION", position);
        context.startActivity(intent, starter.toBundle());
    }


    @Override
    protected void initData() {
        try {
            Intent intent = getIntent();
            currentPosition = intent.getIntExtra("USER_POSITION", 0);

            // A missing array makes Arrays.asList throw, which the catch below swallows, so photos
            // stays null.
            photos = Arrays.asList(intent.getStringArrayExtra("STRINGS"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        binding.icon.setOnClickListener(this::onBackClick);
        updateSecureFlag();
    }

    private void onBackClick(View view) {
        supportFinishAfterTransition();
    }

    private void updateSecureFlag() {
        if (photos == null) return;
        SimpleImagePagerAdapter adapter = new SimpleImagePagerAdapter(photos);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // Set before updateIndicators, which reads the current item back from the pager to choose
        // the enlarged dot.
        binding.viewPager.setCurrentItem(currentPosition);
        adapter.setListener(this::onPhotoClick);
        updateIndicators();
    }

    private void onPhotoClick(int position) {
        supportFinishAfterTransition();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 发送与上一页的偏移事件，并更新指示器
     */
    @Override
    public void onPageSelected(int position) {
        // Keeps the index within the list; for indices already in range this changes nothing.
        position = position % photos.size();
        // Example with three photos: moving from 0 to 1 gives 0 - 1 = -1 and posts 1, while moving
        // from 2 back to 0 gives 2, which reaches size - 1, so it becomes -1 and also posts 1,
        // counting the wrap-around as one step forward; moving from 1 to 0 posts -1.
        currentPosition = currentPosition - position;
        if (currentPosition >= photos.size() - 1) {
            currentPosition = -1;
        }
        EventBus.getDefault().post(new PositionEvent(-currentPosition));
        updateIndicatorSelection(position);
        // Stored only after the event is posted, because the step above needs the previous page.
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_photos;
    }

    @Override
    protected boolean isSecureScreen() {
        return true;
    }

    /**
     * 更新指示器
     */
    private void updateIndicators() {
        // Clears the old dots so a repeat call does not add a second row.
        binding.container.removeAllViews();
        final int size = photos.size();
        int position = binding.viewPager.getCurrentItem();
        for (int i = 0; i < size; i++) {
            ImageView point = new ImageView(activity);
            int px = DisplayUtils.dpToPx(4);

            point.setBackgroundResource(R.drawable.banner_tab);
            LinearLayout.LayoutParams params;
            // The dot at the pager's current item gets its drawable's natural size and the
            // selected state, every other dot a 4dp square; all get a 4dp right margin.
            int index = position % size;
            if (index == i) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(px, px);
            }
            params.rightMargin = px;
            binding.container.addView(point, params);
            point.setSelected(index == i);
        }
    }

    private void updateIndicatorSelection(int position) {
        // Resizes the existing dots in place with the same sizes as updateIndicators; position
        // must already be reduced to a dot index.
        int count = binding.container.getChildCount();
        if (count <= 0) return;
        for (int i = 0; i < count; i++) {
            View point = binding.container.getChildAt(i);
            int px = DisplayUtils.dpToPx(4);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) point.getLayoutParams();
            if (position == i) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = px;
                params.height = px;
            }
            point.setLayoutParams(params);
            point.setSelected(position == i);
        }
    }
}
