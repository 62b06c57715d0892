/*
 * Holds the icon, success image, award text and content text of the item_daily_task layout as
 * final fields set once by the constructor. The static inflate inflates that layout through
 * DataBindingUtil with the default component and returns the resulting binding.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabeno.live.R;

/**
 * Hand-written in the shape of the class data binding generates for layout/item_daily_task.xml
 * (list item), with the views its callers use.
 */
public abstract class ItemDailyTaskBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgSuccess;

    @NonNull
    public final TextView tvAward;

    @NonNull
    public final TextView tvContent;

    /**
     * Arguments are stored in order. The two ImageViews and the two TextViews can each be swapped
     * without a compile error, binding the wrong views.
     */
    protected ItemDailyTaskBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgIcon, ImageView imgSuccess, TextView tvAward, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.imgSuccess = imgSuccess;
        this.tvAward = tvAward;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so the binding's type is only checked when it is
        // returned as ItemDailyTaskBinding.
        return DataBindingUtil.inflate(inflater, R.layout.item_daily_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
