/*
 * Holds the views of a rating dialog: a header with avatar, country and name, five rate rows, a
 * tag list, an input and a submit button. The constructor assigns each view once to a public final
 * field in the same order, and the dialog code reads the fields directly.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quabeno.live.widget.CircleImageView;

/**
 * Views of the call rating dialog (dialog_auth_estimate).
 */
public abstract class AuthEstimateBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView placeholder;

    /**
     * Declared as the app's CircleImageView, so any image loader must target that class and not a
     * plain ImageView.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView countryImage;

    @NonNull
    public final LinearLayout llStar;

    /**
     * rate0 to rate4 are five separate fields and not an array, so code that loops over the
     * ratings has to collect them itself.
     */
    @NonNull
    public final LinearLayout rate0;

    @NonNull
    public final LinearLayout rate1;

    @NonNull
    public final LinearLayout rate2;

    @NonNull
    public final LinearLayout rate3;

    @NonNull
    public final LinearLayout rate4;

    /**
     * Declared as a RecyclerView; its adapter and layout manager are set by the dialog code and
     * not here.
     */
    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final RelativeLayout editButton;

    /**
     * Declared as a TextView, so only TextView methods can be used on it without a cast.
     */
    @NonNull
    public final TextView evaluateInput;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView tvTitle;

    /**
     * vBg, vLine1, viewLine2 and viewLine3 are plain Views that differ only in their names and
     * order; the constructor order is all that keeps them apart.
     */
    @NonNull
    public final View vBg;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    protected AuthEstimateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clName,
            ImageView imgClose,
            ImageView placeholder,
            CircleImageView avatarImage,
            ImageView countryImage,
            LinearLayout llStar,
            LinearLayout rate0,
            LinearLayout rate1,
            LinearLayout rate2,
            LinearLayout rate3,
            LinearLayout rate4,
            RecyclerView tagList,
            RelativeLayout editButton,
            TextView evaluateInput,
            TextView nameText,
            TextView submitButton,
            TextView durationText,
            TextView tvTitle,
            View vBg,
            View vLine1,
            View viewLine2,
            View viewLine3) {
        // Each argument is stored as it is, in parameter order, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.clName = clName;
        this.imgClose = imgClose;
        this.placeholder = placeholder;
        this.avatarImage = avatarImage;
        this.countryImage = countryImage;
        this.llStar = llStar;
        this.rate0 = rate0;
        this.rate1 = rate1;
        this.rate2 = rate2;
        this.rate3 = rate3;
        this.rate4 = rate4;
        this.tagList = tagList;
        this.editButton = editButton;
        this.evaluateInput = evaluateInput;
        this.nameText = nameText;
        this.submitButton = submitButton;
        this.durationText = durationText;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
        this.vLine1 = vLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
    }
}
