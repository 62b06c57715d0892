/*
 * Base binding for the item_music_select layout. It holds a delete image and two text views that a
 * subclass extracts. Two inflate overloads build an instance, and the shorter one passes
 * DataBindingUtil's default component.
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

public abstract class MusicSelectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    protected MusicSelectBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount, ImageView deleteIcon, TextView nameText, TextView timeText) {
        // localFieldCount is the number of observable fields ViewDataBinding will track; the
        // subclass gives 0.
        super(bindingComponent, root, localFieldCount);
        this.deleteIcon = deleteIcon;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @NonNull
    public static MusicSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MusicSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The generic result is cast to MusicSelectBinding, so a layout mapped to another binding
        // class throws ClassCastException at this call.
        return DataBindingUtil.inflate(inflater, R.layout.item_music_select, root, attachToRoot, bindingComponent);
    }

}
