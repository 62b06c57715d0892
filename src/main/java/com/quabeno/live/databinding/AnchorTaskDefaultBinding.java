/*
 * Exposes six typed views of the item_anchor_task_default layout (one ImageView, four TextViews
 * and one plain View) and inflates that layout through DataBindingUtil. Both static inflate
 * methods end in DataBindingUtil.inflate; the short form supplies the default
 * DataBindingComponent. The constructor initialises the base class and then stores each view once.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class AnchorTaskDefaultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgRewards;
    @NonNull
    public final TextView tvCoins;
    @NonNull
    public final TextView tvContentTop;
    @NonNull
    public final TextView tvReward;
    @NonNull
    public final TextView tvSubContent;
    @NonNull
    public final View vLine;
    /**
     * Four TextView parameters sit side by side, so a swapped argument in a subclass compiles and
     * binds the wrong text view. AnchorTaskDefaultBindingImpl passes tvContentTop from slot 1 and
     * tvSubContent from slot 3.
     */
    protected AnchorTaskDefaultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgRewards
        , TextView tvCoins
        , TextView tvContentTop
        , TextView tvReward
        , TextView tvSubContent
        , View vLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgRewards = imgRewards;
        this.tvCoins = tvCoins;
        this.tvContentTop = tvContentTop;
        this.tvReward = tvReward;
        this.tvSubContent = tvSubContent;
        this.vLine = vLine;
    }

    @NonNull
    public static AnchorTaskDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both overloads share one inflate path; the default component is null unless the app has
        // set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnchorTaskDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the new view is added to root; otherwise
        // root, if given, only supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_anchor_task_default, root, attachToRoot, bindingComponent);
    }
}
