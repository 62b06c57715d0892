/*
 * Gives a ranking list row typed references to its avatar, contribution, name and rank views, so
 * an adapter fills each row without searching the tree. The inflate method builds the row through
 * DataBindingUtil, and ItemRankingListBindingImpl looks up the four views and passes them to the
 * protected constructor in slot order.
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
 * Hand-written in the shape of the class data binding generates for layout/item_ranking_list.xml
 * (list item), with the views its callers use.
 */
public abstract class ItemRankingListBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView contributeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView rankText;

    /**
     * Only subclasses call this. The four views must be children of _root and arrive in this
     * parameter order. _localFieldCount is the observed-field count, which is 0 in the shown
     * subclass.
     */
    protected ItemRankingListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatarImage, TextView contributeText, TextView nameText,
            TextView rankText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contributeText = contributeText;
        this.nameText = nameText;
        this.rankText = rankText;
    }

    /**
     * Returns the binding for item_ranking_list, typed by the declared return type. attachToRoot
     * follows LayoutInflater rules.
     */
    @NonNull
    public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_ranking_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
