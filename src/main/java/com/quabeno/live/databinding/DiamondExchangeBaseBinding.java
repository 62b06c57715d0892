/*
 * Holds typed references to the fifteen views of the diamonds wallet page, including a
 * RecyclerView for the list and a pair of switch items. Subclasses pass the views through the
 * protected constructor in its declared order. The constructor gives ViewDataBinding the binding
 * component, root and observable-field count, then stores each view in a final field. Nothing is
 * bound from data here; callers drive the views directly.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the diamonds wallet page (fragment_wallets_diamonds).
 */
public abstract class DiamondExchangeBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clDiamonds;

    @NonNull
    public final ConstraintLayout switchContainer;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgDiamond;

    @NonNull
    public final ImageView btnExchange;

    @NonNull
    public final ImageView imgTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvExchange;

    /**
     * topSwitchItem and bottomSwitchItem are plain TextViews held inside switchContainer's layout.
     */
    @NonNull
    public final TextView topSwitchItem;

    @NonNull
    public final TextView tvGems;

    @NonNull
    public final TextView bottomSwitchItem;

    /**
     * vLine is a plain View, so any view type fits this field.
     */
    @NonNull
    public final View vLine;

    /**
     * Argument order must match exactly. The ConstraintLayouts, ImageViews and TextViews each
     * repeat, so a misplaced argument of the same type compiles and silently binds the wrong view.
     */
    protected DiamondExchangeBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clDiamonds,
            ConstraintLayout switchContainer,
            ConstraintLayout clParent,
            ImageView imgArrow,
            ImageView imgDiamond,
            ImageView btnExchange,
            ImageView imgTitle,
            RecyclerView recyclerView,
            TextView tvDiamond,
            TextView tvBalance,
            TextView tvExchange,
            TextView topSwitchItem,
            TextView tvGems,
            TextView bottomSwitchItem,
            View vLine) {
        // ViewDataBinding allocates one observer slot per local field from _localFieldCount. With
        // 0, no observable is watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.clDiamonds = clDiamonds;
        this.switchContainer = switchContainer;
        this.clParent = clParent;
        this.imgArrow = imgArrow;
        this.imgDiamond = imgDiamond;
        this.btnExchange = btnExchange;
        this.imgTitle = imgTitle;
        this.recyclerView = recyclerView;
        this.tvDiamond = tvDiamond;
        this.tvBalance = tvBalance;
        this.tvExchange = tvExchange;
        this.topSwitchItem = topSwitchItem;
        this.tvGems = tvGems;
        this.bottomSwitchItem = bottomSwitchItem;
        this.vLine = vLine;
    }
}
