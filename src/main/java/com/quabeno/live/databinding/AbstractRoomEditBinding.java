/*
 * Declares the fifteen views of a layout with a name field, topic list, price and renew rows and a
 * create button, and stores each one once in the constructor. A subclass only has to find the
 * views and pass them in. The fields are public and final, so screens read them directly but
 * cannot replace them. The root view and the rebind bookkeeping stay with ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so a concrete subclass supplies the views; RoomEditBinding does this from its mapped
 * view array.
 */
public abstract class AbstractRoomEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCreate;
    @NonNull
    public final ConstraintLayout clPrice;
    @NonNull
    public final ConstraintLayout clRenew;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final AppCompatEditText editRoomName;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgRenew;
    @NonNull
    public final ImageView imgSelectedPrice;
    @NonNull
    public final RecyclerView topicRecycler;
    @NonNull
    public final TextView tvEditCount;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRoomTop;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;

    /**
     * The parameters follow the fields' alphabetical order, not the layout order, so a caller must
     * pass each view in exactly this position. Two same-typed views passed in swapped positions,
     * such as tvTime and tvTitle, would compile and bind the wrong view.
     */
    protected AbstractRoomEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView btnCreate
            , ConstraintLayout clPrice
            , ConstraintLayout clRenew
            , ConstraintLayout clTop
            , AppCompatEditText editRoomName
            , ImageView imgBack
            , ImageView imgRenew
            , ImageView imgSelectedPrice
            , RecyclerView topicRecycler
            , TextView tvEditCount
            , TextView tvPrice
            , TextView tvRoomTop
            , TextView tvTime
            , TextView tvTitle
            , View vLine
    ) {
        // localFieldCount sizes the base class's table of observed fields; RoomEditBinding passes
        // 0, so nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.btnCreate = btnCreate;
        this.clPrice = clPrice;
        this.clRenew = clRenew;
        this.clTop = clTop;
        this.editRoomName = editRoomName;
        this.imgBack = imgBack;
        this.imgRenew = imgRenew;
        this.imgSelectedPrice = imgSelectedPrice;
        this.topicRecycler = topicRecycler;
        this.tvEditCount = tvEditCount;
        this.tvPrice = tvPrice;
        this.tvRoomTop = tvRoomTop;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }
}
