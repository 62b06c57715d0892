/*
 * Gives list code typed access to the avatar image and contribution text of one online-room row,
 * so an adapter never has to search the row by id. A caller inflates the row through the static
 * inflate, which builds item_room_online with DataBindingUtil. The concrete subclass then sets the
 * two final fields once, through the protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

/**
 * Hand-written in the shape of the class data binding generates for layout/item_room_online.xml
 * (list item), with the views its callers use.
 */
public abstract class ItemRoomOnlineBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView contributeText;

    /**
     * The fields are final, so a binding keeps the exact views it was built with for its whole
     * life. A reused row therefore always points at its own avatar and text.
     */
    protected ItemRoomOnlineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatarImage, TextView contributeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contributeText = contributeText;
    }

    @NonNull
    public static ItemRoomOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the row is added to root at once. With false, root is only used
        // to resolve the row's layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_room_online, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
