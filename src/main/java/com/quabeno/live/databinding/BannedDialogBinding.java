/*
 * Holds the views of a ban dialog: title, content, close and action buttons, and a countdown split
 * into day, hour, minute and second text views. The constructor stores each one in a public final
 * field, and the dialog code updates the text.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the ban notice dialog (custeme_banned_dialog) with its countdown.
 */
public abstract class BannedDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final LinearLayout llParent;

    /**
     * The container that holds the countdown, so showing or hiding it is one visibility call.
     */
    @NonNull
    public final LinearLayout layoutCountdown;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView tvContent;

    /**
     * Days come as tvDay and tvDayCount, while hours, minutes and seconds use a bare name and a
     * Text suffix; pair them by these names and not by a common pattern.
     */
    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDayCount;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvHourText;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvMinuteText;

    /**
     * btnOk comes among the countdown fields in the parameter list and not next to btnCancel, so
     * check argument order when you edit the constructor.
     */
    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvSecondText;

    @NonNull
    public final TextView tvTitle;

    protected BannedDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView btnClose,
            LinearLayout llParent,
            LinearLayout layoutCountdown,
            TextView btnCancel,
            TextView tvContent,
            TextView tvDay,
            TextView tvDayCount,
            TextView tvHour,
            TextView tvHourText,
            TextView tvMinute,
            TextView tvMinuteText,
            TextView btnOk,
            TextView tvSecond,
            TextView tvSecondText,
            TextView tvTitle) {
        // Fifteen views, twelve of them TextViews, are assigned in order; swapping two TextView
        // arguments would compile without error.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.llParent = llParent;
        this.layoutCountdown = layoutCountdown;
        this.btnCancel = btnCancel;
        this.tvContent = tvContent;
        this.tvDay = tvDay;
        this.tvDayCount = tvDayCount;
        this.tvHour = tvHour;
        this.tvHourText = tvHourText;
        this.tvMinute = tvMinute;
        this.tvMinuteText = tvMinuteText;
        this.btnOk = btnOk;
        this.tvSecond = tvSecond;
        this.tvSecondText = tvSecondText;
        this.tvTitle = tvTitle;
    }
}
