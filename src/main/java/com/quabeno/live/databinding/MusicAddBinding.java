/*
 * Base binding for the item_music_add layout. It keeps a selection image and three text views that
 * a subclass supplies. Two inflate overloads return an instance, and the shorter one uses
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

public abstract class MusicAddBinding extends ViewDataBinding {

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final TextView addedText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    protected MusicAddBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount, ImageView selectedIcon, TextView addedText, TextView nameText
            , TextView timeText) {
        // localFieldCount sets how many observable fields the base tracks; MusicAddItemBinding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.selectedIcon = selectedIcon;
        this.addedText = addedText;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @NonNull
    public static MusicAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MusicAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The generic return is cast to MusicAddBinding, so a mismatched layout binding throws
        // ClassCastException; root may be null when attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.item_music_add, root, attachToRoot, bindingComponent);
    }

}
