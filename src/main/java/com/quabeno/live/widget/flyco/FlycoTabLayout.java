/*
 * Builds each tab as a FrameLayout holding a title TextView as child 0 and a hidden MsgView badge
 * as child 1, all inside one horizontal LinearLayout wrapped by the scroll view. currentTab is the
 * single selection state: clicks, setCurrentTab and the pager's page listener all write it, then
 * call updateTabs to restyle every title. With a pager, setCurrentTab also moves the pager, whose
 * callback then sets the same value again; without a pager, the listener is the only output. The
 * title and badge getters rely on the fixed child order.
 */
package com.quabeno.live.widget.flyco;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

/**
 * A row of tab titles tied to a pager: tapping a title turns the pager to that page, turning the
 * pager marks its title (bold, full strength). Each tab can carry a number badge.
 */
public class FlycoTabLayout extends HorizontalScrollView {
    /**
     * The scroll view's only child; a tab's position equals its child index here.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * Index of the selected tab. It is not checked against the tab count, so a value past the end
     * styles no tab as selected.
     */
    private int currentTab;

    public FlycoTabLayout(Context context) {
        this(context, null);
    }

    public FlycoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the row to full width when the tabs are narrower than it,
        // so the tab weights can share the spare space.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Titles are the adapter's page titles. */
    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter gives zero tabs but is still bound.
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // Missing titles become empty strings so that every page still gets a tab.
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(viewPager, titles);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Clearing first makes a repeat call replace the tabs rather than append to them.
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTab(titles[i], i);
        }
        // Keeps the selection following swipes as well as taps.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }
        });
        // Starts from the pager's own page rather than the previous currentTab.
        currentTab = viewPager.getCurrentItem();
        updateTabs();
    }

    /** Titles from the entities, with no pager: selection comes through setCurrentTab and the listener. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // currentTab is kept, so the previous selection index is styled as selected in the new
        // tabs.
        tabs.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            addTab(tabEntities.get(i).getTabTitle(), i);
        }
        updateTabs();
    }

    /** Adds a tab as wide as its title at least; the row's spare width is shared among the tabs. */
    private void addTab(String title, int position) {
        // WRAP_CONTENT with weight 1: each tab first measures its title, then the leftover width
        // is split equally. For example, titles of 80 and 120px in a 400px row end up 180 and
        // 220px wide.
        tabs.addView(newTab(title, position), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
    }

    private View newTab(String title, int position) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, 0, pad, 0);
        // The title is centred in the tab; the badge, added second and pinned top-end, is drawn
        // over the title's corner.
        tab.addView(text, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        MsgView msg = new MsgView(context);
        msg.setGravity(Gravity.CENTER);
        msg.setVisibility(GONE);
        tab.addView(msg, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The position is captured when the tab is built, so a click always reports that build
        // index.
        tab.setOnClickListener(v -> onTabClick(position));
        return tab;
    }

    private void onTabClick(int position) {
        // A tap on the current tab only reports a reselect, leaving the pager and the styling
        // untouched.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        // Skips setCurrentItem when the pager is already on that page, avoiding a redundant page
        // change.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView title = getTitleView(i);
            boolean selected = i == currentTab;
            // The selected title is bold at full alpha; the others are normal at 0.6.
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            title.setAlpha(selected ? 1f : 0.6f);
        }
    }

    public TextView getTitleView(int position) {
        // Assumes the tab was built by newTab; position must be an existing tab index.
        return (TextView) ((FrameLayout) tabs.getChildAt(position)).getChildAt(0);
    }

    public MsgView getMsgView(int position) {
        return (MsgView) ((FrameLayout) tabs.getChildAt(position)).getChildAt(1);
    }

    /** Shows num on the tab's badge; a num of 0 or less shows an empty dot. */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= tabs.getChildCount()) {
            return;
        }
        MsgView msg = getMsgView(position);
        // For example, 5 shows "5", 150 shows "99+", and 0 shows "" as a bare dot.
        msg.setText(num > 0 ? (num > 99 ? "99+" : String.valueOf(num)) : "");
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        if (position >= 0 && position < tabs.getChildCount()) {
            getMsgView(position).setVisibility(GONE);
        }
    }
}
