/*
 * Holds typed references to four views of the item_follow list-item layout, one of them the app's
 * CircleImageView, and inflates that layout with the default DataBindingComponent. DataBindingUtil
 * creates the binding for R.layout.item_follow, and it is returned as this abstract type so
 * callers can use the final public fields.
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
import com.quabeno.live.widget.CircleImageView;

/**
 * Hand-written in the shape of the class data binding generates for layout/item_follow.xml (list
 * item), with the views its callers use.
 */
public abstract class FollowItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chatImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final ImageView statusImage;

    /**
     * The parameter order must match the subclass's arguments: chat ImageView, content TextView,
     * head CircleImageView, status ImageView. chatImage and statusImage share a type, so swapping
     * them compiles but crosses the views.
     */
    protected FollowItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView chatImage, TextView contentText, CircleImageView headImage,
            ImageView statusImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatImage = chatImage;
        this.contentText = contentText;
        this.headImage = headImage;
        this.statusImage = statusImage;
    }

    @NonNull
    public static FollowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only for layout parameters and the caller must
        // add the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_follow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
