/*
 * Keeps fourteen typed view references: two ViewPagers, a RecyclerView, a NestedScrollView, a
 * FlycoTabLayout, and the images, texts and ConstraintLayouts around them. TaskCenterBinding finds
 * each view by id and passes all fourteen through the protected constructor, in alphabetical order
 * of field name. The constructor registers the root with ViewDataBinding and then stores each view
 * once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.quabeno.live.widget.flyco.FlycoTabLayout;

/**
 * Hand-written in the shape of the class data binding generates for layout/coin_date_activity.xml
 * (screen), with the views its callers use.
 */
public abstract class TaskCenterBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView bottomBackImage;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView bottomRuleImage;

    @NonNull
    public final TextView bottomTitleText;

    /**
     * cardViewPager and viewPager are both ViewPagers, so only argument position decides which
     * pager each field receives.
     */
    @NonNull
    public final ViewPager cardViewPager;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final RecyclerView reportTaskList;

    @NonNull
    public final ImageView ruleImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FlycoTabLayout tabLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView totalCoinsText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Five ImageViews, two ConstraintLayouts, two TextViews and two ViewPagers share types among
     * these parameters, so a reordered call can compile. Only moving the RecyclerView,
     * NestedScrollView or FlycoTabLayout to another slot fails to compile.
     */
    protected TaskCenterBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView backImage, ImageView bottomBackImage, ConstraintLayout bottomLayout,
            ImageView bottomRuleImage, TextView bottomTitleText, ViewPager cardViewPager,
            ImageView profileImage, RecyclerView reportTaskList, ImageView ruleImage,
            NestedScrollView scrollView, FlycoTabLayout tabLayout, ConstraintLayout topLayout,
            TextView totalCoinsText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.bottomBackImage = bottomBackImage;
        this.bottomLayout = bottomLayout;
        this.bottomRuleImage = bottomRuleImage;
        this.bottomTitleText = bottomTitleText;
        this.cardViewPager = cardViewPager;
        this.profileImage = profileImage;
        this.reportTaskList = reportTaskList;
        this.ruleImage = ruleImage;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.topLayout = topLayout;
        this.totalCoinsText = totalCoinsText;
        this.viewPager = viewPager;
    }
}
