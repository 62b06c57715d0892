/*
 * Holds six views of a refreshable list screen, a MultiStateView, a check box, a RecyclerView, a
 * SwipeRefreshLayout, a LinearLayout and a TextView, as final public fields filled once by the
 * constructor from views a subclass already found.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class MultiStateListBaseBinding extends ViewDataBinding {

    /**
     * Marked not null; the subclass constructor is the only place these fields are set.
     */
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final AppCompatCheckBox switchCheckBox;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout switchLayout;
    @NonNull
    public final TextView contentText;

    /**
     * Forwards the root and observed-field count to ViewDataBinding before storing the views,
     * which must arrive in this parameter order.
     */
    protected MultiStateListBaseBinding(DataBindingComponent bindingComponent, View root,
                                        int localFieldCount
            , MultiStateView multiStateView
            , AppCompatCheckBox switchCheckBox
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , LinearLayout switchLayout
            , TextView contentText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.multiStateView = multiStateView;
        this.switchCheckBox = switchCheckBox;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.switchLayout = switchLayout;
        this.contentText = contentText;
    }
}
