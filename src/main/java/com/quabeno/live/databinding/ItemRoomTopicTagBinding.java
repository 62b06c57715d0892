/*
 * Typed references to the image and text of one room topic tag. inflate builds item_room_topic_tag
 * through DataBindingUtil, and a subclass fills the two final fields through the protected
 * constructor.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabeno.live.R;

/**
 * Views of a room topic tag (item_room_topic_tag).
 */
public abstract class ItemRoomTopicTagBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView textView;

    /**
     * Each binding keeps the two views it was given for its lifetime; the fields cannot be
     * reassigned later.
     */
    protected ItemRoomTopicTagBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView,
            android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ItemRoomTopicTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so no custom adapters are involved when the tag is
        // inflated.
        return DataBindingUtil.inflate(inflater, R.layout.item_room_topic_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
