/*
 * Holds eight typed view references, three ImageViews and five TextViews, which a subclass passes
 * in and which are kept in final fields. The protected constructor forwards the binding component,
 * root and local field count to ViewDataBinding, then stores each view once. Callers read these
 * fields directly instead of looking views up by id.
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

/**
 * Views of the limited gems offer item (item_limited_gems).
 */
public abstract class StatusInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgBottom;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final TextView tvGemsCount;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSold;

    @NonNull
    public final TextView tvTitle;

    /**
     * Views arrive by position. tvGemsCount through tvTitle are all TextViews, so passing them out
     * of order compiles and only shows as the wrong text on screen.
     */
    protected StatusInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgBg,
            ImageView imgBottom,
            ImageView imgStatus,
            TextView tvGemsCount,
            TextView tvMoney,
            TextView tvSave,
            TextView tvSold,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBg = imgBg;
        this.imgBottom = imgBottom;
        this.imgStatus = imgStatus;
        this.tvGemsCount = tvGemsCount;
        this.tvMoney = tvMoney;
        this.tvSave = tvSave;
        this.tvSold = tvSold;
        this.tvTitle = tvTitle;
    }
}
