/*
 * Exposes the six views of one coin-list row as typed fields and provides a static inflate helper.
 * inflate creates the row from R.layout.coin_list_item through DataBindingUtil, and the concrete
 * binding is the one DataBindingUtil maps to that layout. The protected constructor stores the
 * views passed by a subclass, after ViewDataBinding has taken the binding component, root and
 * observable-field count.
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
 * Hand-written in the shape of the class data binding generates for layout/coin_list_item.xml
 * (list item), with the views its callers use.
 */
public abstract class CoinListItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView coinItemText;

    @NonNull
    public final ImageView coinTypeIcon;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView typeText;

    protected CoinListItemBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView coinItemText, ImageView coinTypeIcon, CircleImageView headImage,
            TextView nameText, TextView timeText, TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinItemText = coinItemText;
        this.coinTypeIcon = coinTypeIcon;
        this.headImage = headImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.typeText = typeText;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the row is not added to
     * it. This is the usual case inside a RecyclerView adapter, which attaches rows itself.
     */
    @NonNull
    public static CoinListItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set application-wide. The cast to
        // CoinListItemBaseBinding comes from the generic return type, so a layout mapped to
        // another binding class would fail here.
        return DataBindingUtil.inflate(inflater, R.layout.coin_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
