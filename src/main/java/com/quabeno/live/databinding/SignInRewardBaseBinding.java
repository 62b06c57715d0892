/*
 * Holds typed references to nine views in three numbered groups, each group two ImageViews and a
 * TextView, for a subclass to supply. The subclass passes views it has already found through the
 * protected constructor. That constructor hands the root and local field count to ViewDataBinding,
 * then stores each view in a final field, so the references never change after construction.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the task banner item (adapter_item_task_banner).
 */
public abstract class SignInRewardBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView reportTask1FlagIv;

    @NonNull
    public final ImageView reportTask1Iv;

    @NonNull
    public final TextView reportTask1Tv;

    @NonNull
    public final ImageView reportTask2FlagIv;

    @NonNull
    public final ImageView reportTask2Iv;

    @NonNull
    public final TextView reportTask2Tv;

    @NonNull
    public final ImageView reportTask3FlagIv;

    @NonNull
    public final ImageView reportTask3Iv;

    @NonNull
    public final TextView reportTask3Tv;

    /**
     * Arguments are matched by position, not by name. Six parameters are ImageViews, so a subclass
     * that passes them out of order still compiles and silently gives, for example, reportTask2Iv
     * the view meant for reportTask2FlagIv.
     */
    protected SignInRewardBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView reportTask1FlagIv,
            ImageView reportTask1Iv,
            TextView reportTask1Tv,
            ImageView reportTask2FlagIv,
            ImageView reportTask2Iv,
            TextView reportTask2Tv,
            ImageView reportTask3FlagIv,
            ImageView reportTask3Iv,
            TextView reportTask3Tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportTask1FlagIv = reportTask1FlagIv;
        this.reportTask1Iv = reportTask1Iv;
        this.reportTask1Tv = reportTask1Tv;
        this.reportTask2FlagIv = reportTask2FlagIv;
        this.reportTask2Iv = reportTask2Iv;
        this.reportTask2Tv = reportTask2Tv;
        this.reportTask3FlagIv = reportTask3FlagIv;
        this.reportTask3Iv = reportTask3Iv;
        this.reportTask3Tv = reportTask3Tv;
    }
}
