/*
 * Holds eight views of a before/after layout as final public fields, set once by the constructor
 * from views a subclass has already looked up, while the root and observed-field count go straight
 * to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BeforeAfterBaseBinding extends ViewDataBinding {

    /**
     * Each field is set only in the constructor, so a subclass must pass every view, in this
     * parameter order, at construction.
     */
    @NonNull
    public final com.quabeno.live.widget.CircleImageView afterHead;
    @NonNull
    public final com.quabeno.live.widget.CircleImageView beforeHead;
    @NonNull
    public final TextView afterText;
    @NonNull
    public final TextView beforeText;
    @NonNull
    public final View afterView;
    @NonNull
    public final View beforeView;
    @NonNull
    public final View afterLine;
    @NonNull
    public final View beforeLine;

    /**
     * Parameters come in pairs, after then before: head image, text, view, line.
     */
    protected BeforeAfterBaseBinding(DataBindingComponent bindingComponent, View root,
                                     int localFieldCount
            , com.quabeno.live.widget.CircleImageView afterHead
            , com.quabeno.live.widget.CircleImageView beforeHead
            , TextView afterText
            , TextView beforeText
            , View afterView
            , View beforeView
            , View afterLine
            , View beforeLine 
    ) {
        super(bindingComponent, root, localFieldCount);
        this.afterHead = afterHead;
        this.beforeHead = beforeHead;
        this.afterText = afterText;
        this.beforeText = beforeText;
        this.afterView = afterView;
        this.beforeView = beforeView;
        this.afterLine = afterLine;
        this.beforeLine = beforeLine;
    }
}
