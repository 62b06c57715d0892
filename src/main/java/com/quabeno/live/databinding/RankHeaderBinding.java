/*
 * Holds direct references to the nineteen views of the rank_heard layout, so callers can fill the
 * first, second and third slots without lookups. The static inflate goes through DataBindingUtil,
 * which builds the concrete binding the library has registered for that layout. That binding hands
 * the views to the protected constructor, which assigns each field once. The class adds no binding
 * logic of its own; rebinding behaviour comes from ViewDataBinding and the concrete subclass.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

/**
 * Views of the top-three rank header (rank_heard): gold first, silver second, bronze third.
 */
public abstract class RankHeaderBinding extends ViewDataBinding {
    /**
     * Every field is final and set only in the constructor, so these view references never change
     * for the life of the binding.
     */
    @NonNull
    public final CircleImageView secondAvatar;

    @NonNull
    public final CircleImageView firstAvatar;

    @NonNull
    public final ImageView firstCoinIcon;

    @NonNull
    public final CircleImageView thirdAvatar;

    @NonNull
    public final ImageView thirdCoinIcon;

    @NonNull
    public final ImageView secondCoinIcon;

    @NonNull
    public final TextView firstAge;

    @NonNull
    public final TextView firstName;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView thirdAge;

    @NonNull
    public final TextView thirdName;

    @NonNull
    public final TextView secondScore;

    @NonNull
    public final TextView firstScore;

    @NonNull
    public final TextView thirdScore;

    @NonNull
    public final TextView secondAge;

    @NonNull
    public final TextView secondName;

    /**
     * Arguments are matched only by position, and many TextView and ImageView parameters share a
     * type. A subclass that passes two of them in swapped order still compiles but wires the wrong
     * view to the field.
     */
    protected RankHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CircleImageView secondAvatar,
            CircleImageView firstAvatar,
            ImageView firstCoinIcon,
            CircleImageView thirdAvatar,
            ImageView thirdCoinIcon,
            ImageView secondCoinIcon,
            TextView firstAge,
            TextView firstName,
            LinearLayout firstLayout,
            LinearLayout thirdLayout,
            LinearLayout secondLayout,
            RelativeLayout rootLayout,
            TextView thirdAge,
            TextView thirdName,
            TextView secondScore,
            TextView firstScore,
            TextView thirdScore,
            TextView secondAge,
            TextView secondName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondAvatar = secondAvatar;
        this.firstAvatar = firstAvatar;
        this.firstCoinIcon = firstCoinIcon;
        this.thirdAvatar = thirdAvatar;
        this.thirdCoinIcon = thirdCoinIcon;
        this.secondCoinIcon = secondCoinIcon;
        this.firstAge = firstAge;
        this.firstName = firstName;
        this.firstLayout = firstLayout;
        this.thirdLayout = thirdLayout;
        this.secondLayout = secondLayout;
        this.rootLayout = rootLayout;
        this.thirdAge = thirdAge;
        this.thirdName = thirdName;
        this.secondScore = secondScore;
        this.firstScore = firstScore;
        this.thirdScore = thirdScore;
        this.secondAge = secondAge;
        this.secondName = secondName;
    }

    /**
     * Passing the default component makes any binding adapters registered through
     * DataBindingUtil.setDefaultComponent apply. The runtime type of the result is chosen by the
     * library for rank_heard. attachToRoot decides whether the inflated view is added to root or
     * root only supplies layout parameters.
     */
    @NonNull
    public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.rank_heard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
