/*
 * A fixed-height emoji picker that lays out emoji names as pages in a swipeable pager, with one
 * indicator dot per page. The constructors inflate and bind the views. setEmojiLayout then builds
 * 16 generated names, splits them into pages of 15, and creates an EmojiFragment for each page. It
 * also adds the dots and installs an adapter backed by the emojis list. A tap inside any page is
 * forwarded to the callback from setEmojiCallback. That callback may be registered before or after
 * setEmojiLayout, because it is read at tap time.
 */
package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.booking.rtlviewpager.RtlViewPager;
import com.cloud.im.ui.AppResources;
import com.cloud.im.util.ScreenUtil;
import com.cloud.im.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IMLiveEmojiPanel extends FrameLayout {
    private ViewGroup emojiLayout;
    private RtlViewPager emojiViewPager;
    private LinearLayout emojiDots;
    /**
     * Page fragments in pager order; the adapter reads this list directly, and setEmojiLayout
     * clears and refills it on each call.
     */
    private List<EmojiFragment> emojis;
    private int pageCount;

    private LiveInputListeners.EmojiSendListener emojiCallback;

    public IMLiveEmojiPanel(@NonNull Context context) {
        super(context);
        initView();
    }

    public IMLiveEmojiPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IMLiveEmojiPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), AppResources.LayoutRes.im_live_input_emoji_panel, null);
        // The inflated panel always gets a height of 250dp, whatever size the parent offers.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(250)));
        bindViews(view);
    }

    private void bindViews(View view) {
        emojiLayout = (ViewGroup) view.findViewById(AppResources.IdRes.emoji_layout);
        emojiViewPager = (RtlViewPager) view.findViewById(AppResources.IdRes.emoji_viewpager);
        emojiDots = (LinearLayout) view.findViewById(AppResources.IdRes.emoji_dots);
        // Creating the list here means the adapter and setEmojiLayout never see a null list, even
        // before setEmojiLayout runs.
        emojis = new ArrayList<>();

    }

    public void setEmojiLayout(FragmentManager manager) {
        List<String> emojiList = new ArrayList<>();
        int emojiSize = 16;
        // Names run from live_emoji_0 to live_emoji_15; Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale is.
        for (int i = 0; i < emojiSize; i++) {
            String str = String.format(Locale.ENGLISH, "live_emoji_%d", i);
            emojiList.add(str);
        }

        if (StringUtils.isNotEmpty(emojiList)) {
            // Ceiling division by the page size of 15: 16 names give 16 % 15 = 1, so 16 / 15 + 1 =
            // 2 pages.
            pageCount = emojiList.size() % 15 == 0 ? emojiList.size() / 15 : emojiList.size() / 15 + 1;
            emojis.clear();
            emojiDots.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                // The page index and id are ignored and the first argument is always 0.
                // emojiCallback is looked up on each tap, so a null callback drops the tap
                // silently.
                EmojiFragment fragment = EmojiFragment.newInstance(i, new EmojiClickListener() {
                    @Override
                    public void onEmojiClick(int pageIndex, View view, String id, String emojiName, int position) {
                        if (emojiCallback != null) {
                            emojiCallback.onSendEmoji(0, emojiName, position);
                        }
                    }
                });
                // The end index is capped at the list size. Page 0 gets names 0 to 14, and page 1
                // gets only name 15.
                fragment.setEmojis(emojiList.subList(i * 15, (i + 1) * 15 > emojiList.size() ? emojiList.size() : (i + 1) * 15));
                emojis.add(fragment);

                ImageView dot = new ImageView(getContext());
                dot.setImageResource(AppResources.DrawableRes.im_live_input_emoji_dot_selector);
                // Only the first dot starts selected, matching the pager's initial page 0.
                dot.setSelected(i == 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ScreenUtil.dpToPx(4), (int) ScreenUtil.dpToPx(8));
                params.setMargins((int) ScreenUtil.dpToPx(2), 0, 0, 0);
                emojiDots.addView(dot, params);
            }

            EmojiPagerAdapter adapter = new EmojiPagerAdapter(manager);
            emojiViewPager.setAdapter(adapter);
            emojiViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // In RTL layouts the dots are indexed in reverse order
                    if (ScreenUtil.isRtl()) {
                        // In RTL the page order and the dot order are reversed. With 2 dots, page
                        // 0 maps to dot 2 - 1 - 0 = 1.
                        position = emojiDots.getChildCount() - 1 - position;
                    }

                    // This range check skips the update when there are no dots or when the mapped
                    // index falls outside them.
                    if (position >= 0 && position < emojiDots.getChildCount()) {
                        for (int i = 0; i < emojiDots.getChildCount(); i++) {
                            emojiDots.getChildAt(i).setSelected(i == position);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Serves the fragments straight from the emojis list, so the page count is always the size of
     * that list.
     */
    private class EmojiPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public EmojiPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return emojis.get(position);
        }

        @Override
        public int getCount() {
            return emojis.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    public void setEmojiCallback(LiveInputListeners.EmojiSendListener callback) {
        this.emojiCallback = callback;
    }
}
