/*
 * Holds the views of a page that has a balance header, item rows and a list. The list sits in a
 * swipe-refresh layout, and a MultiStateView covers loading, error and empty states. Views are
 * passed once to the constructor in field order and stored in public final fields.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quabeno.live.base.recyclerview.view.MultiStateView;

/**
 * Views of the get-coins page (get_coin_activity).
 */
public abstract class AbstractWalletBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgFyberIcon;

    @NonNull
    public final ImageView imgPulse;

    /**
     * Declared as an ImageView and placed next to videoLoadingView, so code can show one and hide
     * the other.
     */
    @NonNull
    public final ImageView videoReadyView;

    @NonNull
    public final LinearLayout llBalance;

    /**
     * A ProgressBar of its own, separate from the loading spinner that stateLayout creates for
     * itself.
     */
    @NonNull
    public final ProgressBar videoLoadingView;

    /**
     * Switched with setViewState; whichever of its children from the layout it finds first is what
     * it shows as content.
     */
    @NonNull
    public final MultiStateView stateLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Declared as the AndroidX SwipeRefreshLayout, so the refresh callback and the refreshing flag
     * are set here.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlFyberItem;

    @NonNull
    public final RelativeLayout rlGoBtn;

    @NonNull
    public final RelativeLayout rlVideoItem;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvGems;

    @NonNull
    public final TextView tvGoText;

    /**
     * Declared as a TextView; any countdown text must be set by the caller, since this class does
     * not update it.
     */
    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvTitle;

    protected AbstractWalletBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTop,
            FrameLayout contentView,
            ImageView imgBack,
            ImageView imgFyberIcon,
            ImageView imgPulse,
            ImageView videoReadyView,
            LinearLayout llBalance,
            ProgressBar videoLoadingView,
            MultiStateView stateLayout,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            RelativeLayout rlFyberItem,
            RelativeLayout rlGoBtn,
            RelativeLayout rlVideoItem,
            TextView title,
            TextView tvGems,
            TextView tvGoText,
            TextView tvCountdown,
            TextView tvTitle) {
        // Order matters: a subclass that swaps two arguments of the same type, such as the three
        // RelativeLayouts, still compiles but connects the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.contentView = contentView;
        this.imgBack = imgBack;
        this.imgFyberIcon = imgFyberIcon;
        this.imgPulse = imgPulse;
        this.videoReadyView = videoReadyView;
        this.llBalance = llBalance;
        this.videoLoadingView = videoLoadingView;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlFyberItem = rlFyberItem;
        this.rlGoBtn = rlGoBtn;
        this.rlVideoItem = rlVideoItem;
        this.title = title;
        this.tvGems = tvGems;
        this.tvGoText = tvGoText;
        this.tvCountdown = tvCountdown;
        this.tvTitle = tvTitle;
    }
}
