/*
 * Exposes the views of one room gift-record row: sender avatar, sender and receiver names, gift
 * image and gift count. inflate builds item_room_records through DataBindingUtil. A concrete
 * subclass hands the five located views to the protected constructor, which fixes them in final
 * fields.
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
 * Hand-written in the shape of the class data binding generates for layout/item_room_records.xml
 * (list item), with the views its callers use.
 */
public abstract class ItemRoomRecordsBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView fromNameText;

    @NonNull
    public final TextView giftCountText;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final TextView toNameText;

    /**
     * Three parameters are TextViews (fromNameText, giftCountText, toNameText). A subclass that
     * passes them out of order still compiles, but it would put names and counts in the wrong
     * views.
     */
    protected ItemRoomRecordsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatarImage, TextView fromNameText, TextView giftCountText,
            ImageView giftImage, TextView toNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.fromNameText = fromNameText;
        this.giftCountText = giftCountText;
        this.giftImage = giftImage;
        this.toNameText = toNameText;
    }

    @NonNull
    public static ItemRoomRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot should be false when a list container will add the row itself. true would
        // add it to root at once.
        return DataBindingUtil.inflate(inflater, R.layout.item_room_records, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
