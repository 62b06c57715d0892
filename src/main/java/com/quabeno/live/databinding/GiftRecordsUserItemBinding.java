/*
 * Holds typed references to the views of the gift_records_list_user_item layout and creates
 * instances through DataBindingUtil. The inflate overloads are the entry point:
 * DataBindingUtil.inflate builds the view tree and returns a concrete subclass, whose constructor
 * fills these final fields once. Callers then read the views straight from the fields.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

public abstract class GiftRecordsUserItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView head;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final ImageView numIcon;
    @NonNull
    public final RelativeLayout noLayout;
    @NonNull
    public final TextView clickText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView numText;
    @NonNull
    public final View backgroundView;
    /**
     * Each view argument is stored unchanged in its field, and the renamed ones map in order
     * (imgGiftIcon to giftIcon, rlNo to noLayout, view to backgroundView); localFieldCount goes to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected GiftRecordsUserItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CircleImageView head, ImageView imgGiftIcon, ImageView imgNum, RelativeLayout rlNo
        , TextView tvClick, TextView tvCont, TextView tvName, TextView tvNum, View view
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.head = head;
        this.giftIcon = imgGiftIcon;
        this.numIcon = imgNum;
        this.noLayout = rlNo;
        this.clickText = tvClick;
        this.contentText = tvCont;
        this.nameText = tvName;
        this.numText = tvNum;
        this.backgroundView = view;
    }

    @NonNull
    public static GiftRecordsUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which is whatever
        // DataBindingUtil.setDefaultComponent last set, or null if it was never called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftRecordsUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only because the binding registry maps this layout to a subclass of this
        // type; with attachToRoot true the inflated tree is also added to root.
        return (GiftRecordsUserItemBinding)DataBindingUtil.inflate(inflater, R.layout.gift_records_list_user_item, root, attachToRoot, component);
    }
}
