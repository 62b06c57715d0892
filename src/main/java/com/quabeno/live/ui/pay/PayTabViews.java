/*
 * Builds custom tab views for SmartTabLayout pay screens. Each setup method installs a provider
 * that the layout calls once per adapter position. The provider inflates a tab layout, sets its
 * margins from the position and fills the title, icon and hot badge from the TabItem at that
 * index. Icons come from getPayIconResId, a bundled drawable chosen by the item's market level,
 * falling back to the item's icon URL loaded with Glide. The item list (or title array) must have
 * an entry for every position the adapter reports, or the lookup throws.
 */
package com.quabeno.live.ui.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.util.DensityUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.widget.tab.TabItem;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

public class PayTabViews {
   public static void setupTabs(SmartTabLayout tab_layout, List<TabItem> tabItems) {
        setupTabsWithArrow(tab_layout, tabItems, false);
    }

    /**
     * hasArrow chooses between two looks. With it, the arrow shows, a different background and
     * badge drawable are used, and the badge is re-anchored. Without it, the arrow is hidden and
     * the layout's defaults stay.
     */
    public static void setupTabsWithArrow(SmartTabLayout tab_layout, List<TabItem> tabItems, boolean hasArrow) {
        LayoutInflater inflater = LayoutInflater.from(tab_layout.getContext());
        tab_layout.setCustomTabView((ViewGroup container, int position, PagerAdapter adapter) -> {
            View tabView = inflater.inflate(R.layout.wallets_custom_tab, container, false);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            // Only the last tab gets a 10dp end margin; every other tab is set to 0.
            if (position==tabItems.size()-1){
                params.setMarginEnd(DensityUtils.dpToPx(10f));
            } else {
                params.setMarginEnd(DensityUtils.dpToPx(0f));
            }

            ConstraintLayout layout = tabView.findViewById(R.id.custom_tab_bg);

            ImageView icon = tabView.findViewById(R.id.custom_tab_icon);
            TextView text = tabView.findViewById(R.id.custom_tab_text);
            ImageView hot = tabView.findViewById(R.id.custom_tab_hot);
            ImageView arrow = tabView.findViewById(R.id.custom_tab_arrow);

            TabItem tabItem = tabItems.get(position);
            text.setText(tabItem.getTitle());

            // A result of 0 means no matching bundled drawable, so the icon is fetched from the
            // item's URL instead.
            int res_id = getPayIconResId(tabItem.getMarketLevel());
            if (res_id > 0) {
                icon.setImageResource(res_id);
            } else {
                Glide.with(tab_layout.getContext()).load(tabItem.getIconUrl()).into(icon);
            }

            // Only a flag of exactly 1 shows the badge. INVISIBLE still reserves the badge's
            // space, so tab size does not depend on the flag.
            if (tabItem.getHotFlag() == 1) {
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.INVISIBLE);
            }

            if (hasArrow) {
                arrow.setVisibility(View.VISIBLE);

                layout.setBackgroundResource(R.drawable.new_tab_selector2);
                hot.setBackgroundResource(R.drawable.new_pay_tab_hot3);
                // The badge's start is tied to the background's start, and -1 (ConstraintLayout's
                // unset value) removes its end constraint. The params object is changed in place
                // before the view is returned, so the change applies when the tab is laid out.
                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) hot.getLayoutParams();
                params2.startToStart = R.id.custom_tab_bg;
                params2.endToEnd = -1;
            } else {
                arrow.setVisibility(View.INVISIBLE);
            }


            return tabView;
        });
    }


    public static void setupSimpleTabs(SmartTabLayout tab_layout, List<TabItem> tabItems) {
        LayoutInflater inflater = LayoutInflater.from(tab_layout.getContext());
        tab_layout.setCustomTabView((ViewGroup container, int position, PagerAdapter adapter) -> {
            View tabView = inflater.inflate(R.layout.wallets_custom_tab2, container, false);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();

            // The first tab gets 12dp at the start, the last gets 5dp start and 12dp end, and the
            // middle tabs get 5dp start. With a single tab, the position 0 branch wins, giving
            // 12dp start and 0 end.
            if (position == 0) {
                params.setMarginStart(DensityUtils.dpToPx(12f));
                params.setMarginEnd(DensityUtils.dpToPx(0f));
            } else if (position == tabItems.size() - 1) {
                params.setMarginStart(DensityUtils.dpToPx(5f));
                params.setMarginEnd(DensityUtils.dpToPx(12f));
            } else {
                params.setMarginStart(DensityUtils.dpToPx(5f));
                params.setMarginEnd(DensityUtils.dpToPx(0f));
            }

            ImageView icon = tabView.findViewById(R.id.custom_tab_icon);
            TextView text = tabView.findViewById(R.id.custom_tab_text);
            ImageView hot = tabView.findViewById(R.id.custom_tab_hot);
            ImageView arrow = tabView.findViewById(R.id.custom_tab_arrow);

            TabItem tabItem = tabItems.get(position);
            text.setText(tabItem.getTitle());

            int res_id = getPayIconResId(tabItem.getMarketLevel());
            if (res_id > 0) {
                icon.setImageResource(res_id);
            } else {
                Glide.with(tab_layout.getContext()).load(tabItem.getIconUrl()).into(icon);
            }

            if (tabItem.getHotFlag() == 1) {
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.INVISIBLE);
            }

            return tabView;
        });
    }


    public static void setupTabsWithStyle(SmartTabLayout tab_layout, List<TabItem> tabItems, int type) {

        LayoutInflater inflater = LayoutInflater.from(tab_layout.getContext());
        tab_layout.setCustomTabView((ViewGroup container, int position, PagerAdapter adapter) -> {
            View tabView = inflater.inflate(R.layout.wallets_custom_tab3, container, false);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();

            if (position == 0) {
                // Type 3 uses 8dp outer margins and every other type uses 12dp. The gaps between
                // tabs are 4dp. The single-tab case again takes the first branch.
                float left = type==3?8:12;
                params.setMarginStart(DensityUtils.dpToPx(left));
                params.setMarginEnd(DensityUtils.dpToPx(0f));
            } else if (position == tabItems.size() - 1) {
                params.setMarginStart(DensityUtils.dpToPx(4f));
                float right = type==3?8:12;
                params.setMarginEnd(DensityUtils.dpToPx(right));
            } else {
                params.setMarginStart(DensityUtils.dpToPx(4f));
                params.setMarginEnd(DensityUtils.dpToPx(0f));
            }

            ImageView icon = tabView.findViewById(R.id.custom_tab_icon);
            TextView text = tabView.findViewById(R.id.custom_tab_text);
            ImageView hot = tabView.findViewById(R.id.custom_tab_hot);
            ImageView arrow = tabView.findViewById(R.id.custom_tab_arrow);

            TabItem tabItem = tabItems.get(position);
            text.setText(tabItem.getTitle());

            int res_id = getPayIconResId(tabItem.getMarketLevel());
            if (res_id > 0) {
                icon.setImageResource(res_id);
            } else {
                Glide.with(tab_layout.getContext()).load(tabItem.getIconUrl()).into(icon);
            }

            if (tabItem.getHotFlag() == 1) {
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.INVISIBLE);
            }

            // Type 1 gets one badge drawable and every other type gets the second.
            if (type==1){
                hot.setBackgroundResource(R.drawable.new_pay_tab_hot);
            } else {
                hot.setBackgroundResource(R.drawable.new_pay_tab_hot2);
            }

            return tabView;
        });
    }


    public static void setupTextTabs(SmartTabLayout tab_layout, String[] titles) {
        LayoutInflater inflater = LayoutInflater.from(tab_layout.getContext());
        tab_layout.setCustomTabView((ViewGroup container, int position, PagerAdapter adapter) -> {
            // Unlike the other setups, this one shows title text only, with no icon, badge or
            // margin changes.
            View tabView = inflater.inflate(R.layout.wallets_tab, container, false);
            TextView title = tabView.findViewById(R.id.custom_tab_text);
            // Indexed by adapter position, so titles needs at least as many entries as the pager
            // has pages.
            title.setText(titles[position]);
            return tabView;
        });
    }

    /**
     * A level of 0 or below looks up "pay_location"; level 3 looks up "pay_location_3".
     * getIdentifier returns 0 when no such drawable exists, and any exception is printed and also
     * yields 0.
     */
    public static int getPayIconResId(int marketLevel) {
        String name = "pay_location";
        if (marketLevel > 0) {
            name = name + "_" + marketLevel;
        }
        int resId = 0;
        try {
            resId = ResourceUtils.getResources2().getIdentifier(name, "drawable", SocialApplication.getInstance().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }
}
