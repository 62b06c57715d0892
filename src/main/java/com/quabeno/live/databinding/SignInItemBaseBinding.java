/*
 * Exposes the six views of one adapter_item_signin row as final fields, so list code can reach
 * them without lookups. inflate asks DataBindingUtil for the binding the library has registered
 * for that layout. That binding constructs a subclass, which hands the views to the protected
 * constructor.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabeno.live.R;

/**
 * Hand-written in the shape of the class data binding generates for layout/adapter_item_signin.xml
 * (list item), with the views its callers use.
 */
public abstract class SignInItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final TextView daysNumText;

    @NonNull
    public final ImageView rewardGiftImage;

    @NonNull
    public final ImageView rewardImage;

    @NonNull
    public final TextView rewardNumText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Same-typed parameters (three ImageViews and two TextViews) are matched only by position, so
     * callers must keep this order.
     */
    protected SignInItemBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView checkImage, TextView daysNumText, ImageView rewardGiftImage,
            ImageView rewardImage, TextView rewardNumText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.daysNumText = daysNumText;
        this.rewardGiftImage = rewardGiftImage;
        this.rewardImage = rewardImage;
        this.rewardNumText = rewardNumText;
        this.rootLayout = rootLayout;
    }

    /**
     * The default component supplies any binding adapters registered app-wide. With attachToRoot
     * false, root only provides layout parameters.
     */
    @NonNull
    public static SignInItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_item_signin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
