/*
 * Holds typed references to 21 views of the feedback_activity screen layout for code that drives
 * that screen. The fields fall into three parallel sets, each made of an ImageView, a status
 * ImageView, a ProgressBar and a RelativeLayout (img1 with img1Status, progress1 and rlImg1;
 * likewise 2 and Home), plus two EditTexts, a LinearLayout, an arrow ImageView, a back ImageView
 * and four TextViews. No inflate method is declared here, so instances come from the concrete
 * subclass built by data binding.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of the class data binding generates for layout/feedback_activity.xml
 * (screen), with the views its callers use.
 */
public abstract class FeedbackActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img1Status;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img2Status;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgHome;

    @NonNull
    public final ImageView imgHomeStatus;

    @NonNull
    public final LinearLayout llFeedbackType;

    @NonNull
    public final ProgressBar progress1;

    @NonNull
    public final ProgressBar progress2;

    @NonNull
    public final ProgressBar progressHome;

    @NonNull
    public final RelativeLayout rlImg1;

    @NonNull
    public final RelativeLayout rlImg2;

    @NonNull
    public final RelativeLayout rlImgHome;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvEmailHint;

    @NonNull
    public final TextView tvFeedbackType;

    @NonNull
    public final TextView tvSubmit;

    /**
     * A subclass must pass the views in exactly this order. Long runs of ImageView, ProgressBar,
     * RelativeLayout and TextView parameters share a type, so a swap inside a run compiles without
     * error but stores the wrong view in a field; for example, exchanging img1 and img1Status
     * would show status images in the main slot.
     */
    protected FeedbackActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText etContent, EditText etEmail, ImageView img1, ImageView img1Status,
            ImageView img2, ImageView img2Status, ImageView imgArrow, ImageView imgBack,
            ImageView imgHome, ImageView imgHomeStatus, LinearLayout llFeedbackType,
            ProgressBar progress1, ProgressBar progress2, ProgressBar progressHome,
            RelativeLayout rlImg1, RelativeLayout rlImg2, RelativeLayout rlImgHome,
            TextView tvCount, TextView tvEmailHint, TextView tvFeedbackType, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.etEmail = etEmail;
        this.img1 = img1;
        this.img1Status = img1Status;
        this.img2 = img2;
        this.img2Status = img2Status;
        this.imgArrow = imgArrow;
        this.imgBack = imgBack;
        this.imgHome = imgHome;
        this.imgHomeStatus = imgHomeStatus;
        this.llFeedbackType = llFeedbackType;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progressHome = progressHome;
        this.rlImg1 = rlImg1;
        this.rlImg2 = rlImg2;
        this.rlImgHome = rlImgHome;
        this.tvCount = tvCount;
        this.tvEmailHint = tvEmailHint;
        this.tvFeedbackType = tvFeedbackType;
        this.tvSubmit = tvSubmit;
    }
}
